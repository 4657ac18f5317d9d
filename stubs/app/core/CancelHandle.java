// Stand-in for a renamed interface of AndroidX activity: Cancellable (package-private in activity, so copied): something an OnBackPressedCallback can cancel.
package app.core;

public interface CancelHandle {
    void cancel();
}
