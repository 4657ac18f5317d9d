// Stand-in for a renamed holder of Tink (CryptoFormat): the prefix of RAW keys, which is empty.
package app.core;

public final class Prefixes {
    /** CryptoFormat.RAW_PREFIX. */
    public static final byte[] defaultPrefix = new byte[0];

    private Prefixes() {
    }
}
