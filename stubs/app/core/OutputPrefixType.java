// Stand-in for a renamed class of Tink (tink-android): proto enum OutputPrefixType.
package app.core;

/** How a ciphertext or tag is prefixed with the key id. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4),
    UNRECOGNIZED(-1);

    private final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }

    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
