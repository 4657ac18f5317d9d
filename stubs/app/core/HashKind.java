// Stand-in for a renamed class of Tink (AesCtrHmacAeadParameters.HashType): the HMAC hash of a key.
package app.core;

public final class HashKind {
    public static final HashKind SHA1 = new HashKind("SHA1");
    public static final HashKind SHA224 = new HashKind("SHA224");
    /** SHA256, the hash of the predefined templates. */
    public static final HashKind DEFAULT = new HashKind("SHA256");
    public static final HashKind SHA384 = new HashKind("SHA384");
    public static final HashKind SHA512 = new HashKind("SHA512");

    private final String name;

    private HashKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
