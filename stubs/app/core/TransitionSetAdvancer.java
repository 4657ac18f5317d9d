// Stand-in for the listeners androidx.transition.TransitionSet puts on its children, as the app's shrunk copy merged
// them: the set's own listener (TransitionSetListener) and the one that runs the next child of a sequential set.
package app.core;

/**
 * Without a next child ({@code new TransitionSetAdvancer()} with {@link #b} set): starts set
 * {@link #b} when its first child starts, and ends it when the last running child ends. With one:
 * runs {@link #next} when the child it listens to ends.
 */
public final class TransitionSetAdvancer implements Transition.TransitionListener {
    public TransitionSet b;
    public final Transition next;

    public TransitionSetAdvancer() {
        this.next = null;
    }

    public TransitionSetAdvancer(Transition next) {
        this.next = next;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (this.next == null && !this.b.started) {
            this.b.G();
            this.b.started = true;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if (this.next != null) {
            this.next.runAnimators();
        } else {
            this.b.childCount--;
            if (this.b.childCount == 0) {
                this.b.started = false;
                this.b.m();
            }
        }
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }
}
