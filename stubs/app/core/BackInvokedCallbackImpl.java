// Stand-in for a renamed class of AndroidX activity: the OnBackAnimationCallback built by OnBackPressedDispatcher's Api34Impl.
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * Hands each back gesture event to its function: started and progressed receive the event,
 * invoked and cancelled take no argument.
 */
public final class BackInvokedCallbackImpl implements OnBackAnimationCallback {
    public final ComposeSource onBackStarted;
    public final ComposeSource onBackProgressed;
    public final Callback2 onBackInvoked;
    public final Callback2 onBackCancelled;

    public BackInvokedCallbackImpl(ComposeSource onBackStarted, ComposeSource onBackProgressed, Callback2 onBackInvoked,
            Callback2 onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        onBackStarted.invoke(new BackEventData(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        onBackProgressed.invoke(new BackEventData(backEvent));
    }

    @Override
    public void onBackInvoked() {
        onBackInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        onBackCancelled.invoke();
    }
}
