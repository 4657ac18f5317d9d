// Stand-in for a renamed holder of Tink output prefix kinds as the HMAC primitive compares them: the proto
// OutputPrefixType values (PrefixType) that a parsed HMAC key carries.
package app.core;

public final class HashType {
    /** Tags carry the legacy 5-byte prefix and are computed over the data plus one zero byte. */
    public static final PrefixType LEGACY = PrefixType.LEGACY;
    public static final PrefixType TINK = PrefixType.TINK;
    public static final PrefixType RAW = PrefixType.RAW;

    private HashType() {
    }
}
