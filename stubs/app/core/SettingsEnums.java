// Stand-in for a renamed class of protobuf-javalite: the Internal.EnumVerifiers of two generated enums, listed in a
// message's schema objects.
package app.core;

/**
 * Tells whether a wire number is a known value of the enum. The generated enums' value lists
 * are not part of this copy, so every number is accepted and kept as a known value.
 */
public final class SettingsEnums {
    public static final SettingsEnums MODE_VERIFIER = new SettingsEnums();
    public static final SettingsEnums LEVEL_VERIFIER = new SettingsEnums();

    private SettingsEnums() {
    }

    public boolean isInRange(int number) {
        return true;
    }
}
