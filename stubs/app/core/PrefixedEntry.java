// Stand-in for a renamed class of Tink (tink-android): PrimitiveSet.Entry as stored under its output prefix.
package app.core;

/** A keyset entry found by the prefix of a ciphertext. */
public final class PrefixedEntry extends KeysetEntry {
    public PrefixedEntry(Object primitive, int keyId, int status, String typeUrl, OutputPrefixType prefixType) {
        super(primitive, keyId, status, typeUrl, prefixType);
    }
}
