/*
 * Keeps a small status icon in step with one permission state, chosen by mode: it checks the
 * state, shows a red cross or a green check, and reposts itself on the fragment's statusHandler
 * one second later. Mode 0 checks media access, and any mode other than 0 or 1 checks the overlay
 * permission; both go through the sync host's context. Mode 1 checks the battery optimization
 * exemption through the fragment's own context. Each run reposts under statusToken, so the loop
 * continues until callbacks for that token are removed from the handler.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.ImageView;

import enstone.camg.app.R;

public final class StatusIconUpdater implements Runnable {

    public final int mode;
    public final AbstractRemoteFragment fragment;
    public final ImageView imageView;

    public StatusIconUpdater(final AbstractRemoteFragment vmIn,
                             final ImageView ivIn,
                             final int modeIn) {
        this.mode = modeIn;
        this.fragment = vmIn;
        this.imageView = ivIn;
    }

    @Override
    public final void run() {
        final ImageView iconView = this.imageView;
        switch (this.mode) {
            case 0: {
                final int iconRes;
                final RemoteSyncHostViewModel host = this.fragment.syncHost;
                final boolean hasNoMediaAccess = PermissionChecker.lacksMediaAccess((Context) host.context);
                // Red when the check reports media access missing, green otherwise.
                if (hasNoMediaAccess) {
                    iconRes = R.drawable.ic_baseline_clear_24_12_red;
                } else {
                    iconRes = R.drawable.ic_baseline_check_24_12_green;
                }
                iconView.setImageResource(iconRes);
                final AbstractRemoteFragment vm = this.fragment;
                final Handler handler = vm.statusHandler;
                final Object token = vm.statusToken;
                final long nowMillis = SystemClock.uptimeMillis();
                final long delayMillis = 1000L;
                final long timeout = nowMillis + delayMillis;
                // Reposting this same instance keeps the mode and the ImageView, and the shared
                // token lets the fragment stop the loop with one removal call.
                handler.postAtTime(this, token, timeout);
                break;
            }
            case 1: {
                final boolean hasNoBatteryOptimization =
                        AppUtils.lacksBatteryOptimizationExemption(this.fragment.requireContext());
                final int iconRes;
                if (hasNoBatteryOptimization) {
                    iconRes = R.drawable.ic_baseline_clear_24_12_red;
                } else {
                    iconRes = R.drawable.ic_baseline_check_24_12_green;
                }
                iconView.setImageResource(iconRes);
                final AbstractRemoteFragment vm = this.fragment;
                final Handler handler = vm.statusHandler;
                final Object token = vm.statusToken;
                final long nowMillis = SystemClock.uptimeMillis();
                final long delayMillis = 1000L;
                final long timeout = nowMillis + delayMillis;
                handler.postAtTime(this, token, timeout);
                break;
            }
            default: {
                final int iconRes;
                final RemoteSyncHostViewModel host = this.fragment.syncHost;
                final boolean hasNoOverlay =
                        PermissionChecker.lacksOverlayPermission((Context) host.context);
                // Red when the overlay permission is missing, green otherwise; the reposting works
                // the same way as in the other modes.
                if (hasNoOverlay) {
                    iconRes = R.drawable.ic_baseline_clear_24_12_red;
                } else {
                    iconRes = R.drawable.ic_baseline_check_24_12_green;
                }
                iconView.setImageResource(iconRes);
                final AbstractRemoteFragment vm = this.fragment;
                final Handler handler = vm.statusHandler;
                final Object token = vm.statusToken;
                final long nowMillis = SystemClock.uptimeMillis();
                final long delayMillis = 1000L;
                final long timeout = nowMillis + delayMillis;
                handler.postAtTime(this, token, timeout);
                break;
            }
        }
    }
}
