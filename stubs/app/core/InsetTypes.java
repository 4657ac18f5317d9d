// Stand-in for a renamed class of AndroidX core (WindowInsetsCompat.TypeImpl30.toPlatformType).
package app.core;

/** Maps WindowInsetsCompat type masks to platform WindowInsets.Type masks (API 30). */
public final class InsetTypes {

    private InsetTypes() {
    }

    /** The same mapping as InsetsImplBase.toPlatformType, which holds it. */
    public static int toPlatform(int typeMask) {
        return InsetsImplBase.toPlatformType(typeMask);
    }
}
