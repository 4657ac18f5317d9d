// Stand-in for a renamed holder of Jetpack Compose UI lambdas (singletons of kotlin Function1).
package app.core;

public final class Functions {
    /** The predicate a modifier element is matched against: it is not a terminal element. */
    public static final ComposeSource FUNCTION8 = SwitchFunction.ACTION_9;

    private Functions() {
    }
}
