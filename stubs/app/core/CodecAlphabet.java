// Stand-in for a renamed class of Guava: BaseEncoding.Alphabet (second copy).
package app.core;

/** The characters of a base-2^n encoding and the lookup tables to decode them (in AlphabetTable). */
public final class CodecAlphabet extends AlphabetTable {
    public CodecAlphabet(String name, char[] chars) {
        super(name, chars);
    }

    public int decode(char ch) throws CacheIoException {
        int result = lookup(ch);
        if (result == -1) {
            throw new CacheIoException(unrecognized(ch));
        }
        return result;
    }
}
