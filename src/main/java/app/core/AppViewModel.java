package app.core;

/**
 * Base of the app's view models: objects kept per activity by {@link ViewModelProviderFactory},
 * so that they outlive configuration changes. {@link #release()} is called once, when the owning
 * activity is finished for good.
 */
public abstract class AppViewModel {
    /** Frees what the view model holds. The default holds nothing. */
    public void release() {
    }
}
