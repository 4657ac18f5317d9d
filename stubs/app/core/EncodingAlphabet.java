// Stand-in for a renamed class of Guava: BaseEncoding.Alphabet.
package app.core;

/** The characters of a base-2^n encoding and the lookup tables to decode them (in AlphabetTable). */
public final class EncodingAlphabet extends AlphabetTable {
    public EncodingAlphabet(String name, char[] chars) {
        super(name, chars);
    }

    public int decode(char ch) throws InvalidEncodingException {
        int result = lookup(ch);
        if (result == -1) {
            throw new InvalidEncodingException(unrecognized(ch));
        }
        return result;
    }
}
