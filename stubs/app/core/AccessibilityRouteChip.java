// Stand-in for a renamed class of protobuf-javalite: an Internal.EnumVerifier of a generated enum, listed in a
// message's schema objects.
package app.core;

/**
 * Tells whether a wire number is a known value of the enum. The generated enum's value list is
 * not part of this copy, so every number is accepted and kept as a known value.
 */
public final class AccessibilityRouteChip {
    public static final AccessibilityRouteChip BOOLEAN_TYPE = new AccessibilityRouteChip();

    private AccessibilityRouteChip() {
    }

    public boolean isInRange(int number) {
        return true;
    }
}
