// Stand-in for a renamed class of AndroidX fragment: SpecialEffectsController.Operation (one fragment entering or leaving, with its completion listeners).
package app.core;

import java.util.ArrayList;

/**
 * A pending change of a fragment's view. operation: 1 remove, 2 visible (entering), 3 gone,
 * 4 invisible.
 */
public class TransitionInfo {
    public final int operation;
    public final BaseFragment fragment;
    public final ArrayList<Runnable> completionListeners = new ArrayList<>();

    public TransitionInfo(int operation, BaseFragment fragment) {
        this.operation = operation;
        this.fragment = fragment;
    }

    public void addCompletionListener(Runnable listener) {
        completionListeners.add(listener);
    }

    /** Runs and clears the completion listeners. */
    public void notifyListeners() {
        ArrayList<Runnable> listeners = new ArrayList<>(completionListeners);
        completionListeners.clear();
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
