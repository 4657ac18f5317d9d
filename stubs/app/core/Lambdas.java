// Stand-in for a renamed holder of a lambda singleton of AndroidX lifecycle-viewmodel-savedstate: the initializer
// `initializer { SavedStateHandlesVM() }` of the saved-state handles provider.
package app.core;

public final class Lambdas {
    /**
     * Creates the saved-state handles view model from creation extras. The lambda's body is
     * SwitchFunction kind 23, which returns a new LinkedMapHolder (SavedStateHandlesVM).
     */
    public static final ComposeSource createViewModel = SwitchFunction.ACTION_23;

    private Lambdas() {
    }
}
