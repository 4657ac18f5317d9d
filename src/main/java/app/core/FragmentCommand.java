/*
 * Command that posts an empty fragment result to the target's parent fragment manager. Kind 0
 * treats the target as a DebugFragment and uses its LOG_TAG as the request key. Any other kind
 * treats it as a QrCodeLoginFragment and uses LOGGING_ACCEPTED_TAG.
 */
package app.core;

import android.os.Bundle;

public final class FragmentCommand extends CommandBase {
    public final int kind;
    public final BaseFragment target;

    public FragmentCommand(int kind, BaseFragment target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        BaseFragment target = this.target;
        switch (kind) {
            case 0: {
                String logTag = DebugFragment.LOG_TAG;
                // The cast fails with ClassCastException if kind and target type do not match.
                BaseFragment fragment = (DebugFragment) target;
                // Skipped when the fragment is not added, since getParentFragmentManager throws
                // for a fragment without a manager.
                if (fragment.isAdded()) {
                    androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
                    Bundle args = new Bundle();
                    manager.setFragmentResult(logTag, args);
                }
                return;
            }
            default: {
                String logTag = QrCodeLoginFragment.LOGGING_ACCEPTED_TAG;
                BaseFragment fragment = (QrCodeLoginFragment) target;
                if (fragment.isAdded()) {
                    androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
                    Bundle args = new Bundle();
                    manager.setFragmentResult(logTag, args);
                }
                return;
            }
        }
    }
}
