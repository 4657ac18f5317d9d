// Stand-in for a renamed class of Tink (tink-android): proto enum OutputPrefixType as used by the HMAC serialization maps.
package app.core;

/** Output prefix types of the HMAC key proto. */
public enum D21 {
    RAW,
    TINK,
    LEGACY,
    CRUNCHY
}
