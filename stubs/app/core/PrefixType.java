// Stand-in for a renamed enum of the bundled Tink protos (OutputPrefixType).
package app.core;

public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
