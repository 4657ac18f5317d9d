package app.core;

/**
 * A screen with a two-state display mode (0 or 1) switched by a button. The click handler flips
 * mode, hands the new value to applyMode and then lets the screen update the button to match.
 */
public abstract class ViewModeFragment extends BaseFragment {
    /** The current display mode, 0 or 1. */
    public int mode;

    /** Shows the screen in the given mode. */
    public abstract void applyMode(int mode);

    /** Updates the mode button (icon, description) to the current mode. */
    public abstract void updateModeButton();
}
