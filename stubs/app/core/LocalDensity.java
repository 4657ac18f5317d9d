// Stand-in for a renamed class of Compose UI: CompositionLocals.LocalDensity.
package app.core;

/** The composition local of the screen density. */
public final class LocalDensity {

    /** The density local; reading it where no density is provided fails. */
    public static final CompositionLocalKey e = new CompositionLocalKey((Callback2) () -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    });

    private LocalDensity() {
    }
}
