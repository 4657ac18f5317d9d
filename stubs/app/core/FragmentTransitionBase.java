// Stand-in for a renamed class of AndroidX fragment: DefaultSpecialEffectsController.SpecialEffectsInfo (a transition operation and the signal that cancels it).
package app.core;

public class FragmentTransitionBase {
    /** The TransitionInfo of the operation. */
    public final Object info;
    public final ListenerHolder2 signal;

    public FragmentTransitionBase(TransitionInfo info, ListenerHolder2 signal) {
        this.info = info;
        this.signal = signal;
    }

    /** Ends this effect: the operation's completion listeners run. */
    public void complete() {
        ((TransitionInfo) info).notifyListeners();
    }
}
