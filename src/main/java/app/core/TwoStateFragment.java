package app.core;

/**
 * A screen with a button that switches it between two states, 1 and 2 ({@link ClickHandler4}
 * kind 8 flips the state on each click; other values are left alone).
 */
public abstract class TwoStateFragment extends BaseFragment {
    /** Current state: 1 or 2. */
    public int state;

    /** Switches the screen to {@code state} (1 or 2). */
    public abstract void setState(int state);
}
