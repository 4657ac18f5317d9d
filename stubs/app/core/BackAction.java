// Stand-in for a renamed interface of Material components: MaterialBackHandler (a view that follows the predictive back gesture).
package app.core;

public interface BackAction {
    /** The back gesture completed. */
    void handleBackInvoked();

    default void startBackProgress(BackEventData event) {
    }

    default void updateBackProgress(BackEventData event) {
    }

    default void cancelBackProgress() {
    }
}
