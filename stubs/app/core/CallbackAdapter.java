// Stand-in for a renamed class of Material components: the OnBackInvokedCallback that MaterialBackOrchestrator registers for a back handler.
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * Forwards platform back callbacks to a BackAction. Kind 1 forwards only the completed gesture
 * (API 33); any other kind also forwards the gesture's progress (API 34).
 */
public final class CallbackAdapter implements OnBackAnimationCallback {
    public final int kind;
    public final BackAction backAction;

    public CallbackAdapter(int kind, BackAction backAction) {
        this.kind = kind;
        this.backAction = backAction;
    }

    @Override
    public void onBackInvoked() {
        backAction.handleBackInvoked();
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (kind != 1) {
            backAction.startBackProgress(new BackEventData(backEvent));
        }
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (kind != 1) {
            backAction.updateBackProgress(new BackEventData(backEvent));
        }
    }

    @Override
    public void onBackCancelled() {
        if (kind != 1) {
            backAction.cancelBackProgress();
        }
    }
}
