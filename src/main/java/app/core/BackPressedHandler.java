package app.core;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

/**
 * Back handling of a screen that stacks sub screens in its child fragment manager (kind 3: the
 * remote camera screen, {@link RemoteDeviceFragment}). While enabled, back goes to the sub screen
 * below; when the last pushed screen is left, the callback turns itself off so that the next back
 * reaches the activity again.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final BaseFragment owner;
    public final int kind;

    public BackPressedHandler(BaseFragment owner, boolean enabled, int kind) {
        super(enabled);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        FragmentManager manager = this.owner.getChildFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            manager.popBackStack();
        }
        if (count <= 1) {
            setEnabled(false);
        }
    }
}
