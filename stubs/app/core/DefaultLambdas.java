// Stand-in for a renamed holder of lambda singletons of the bundled Jetpack Compose UI: the default value factory
// of the popup's composition local (LocalPopupTestTag).
package app.core;

public final class DefaultLambdas {
    /** Gives the default popup test tag. */
    public static final Callback2 popupDefault = () -> "DEFAULT_TEST_TAG";

    private DefaultLambdas() {
    }
}
