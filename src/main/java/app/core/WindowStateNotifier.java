/*
 * Reports window state to a StateOwner according to kind. Kind 0 dispatches windowFocusChanged and
 * kind 1 windowVisibilityChanged, each carrying flag as "true" or "false". Any other kind
 * refreshes the owner and reposts itself on ParcelFieldCodec.handler. The one-argument constructor
 * makes such a repeating notifier with flag false, and markFocused ends its loop.
 */
package app.core;

import android.os.Handler;

public final class WindowStateNotifier implements Runnable {
    public final int kind;
    public final StateOwner owner;
    public boolean flag;

    public WindowStateNotifier(StateOwner owner) {
        this.kind = 2;
        this.flag = false;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StateOwner baseHybridView = this.owner;
                baseHybridView.getClass();

                String key = "hasWindowFocus";
                String value = String.valueOf(this.flag);
                baseHybridView.dispatchEvent("windowFocusChanged", key, value);
                return;
            }
            case 1: {
                String[] args = new String[2];
                args[0] = "isVisible";
                String visible = String.valueOf(this.flag);
                args[1] = visible;
                this.owner.dispatchEvent("windowVisibilityChanged", args);
                return;
            }
            default:
                // Refreshes every 250 ms until the flag is set.
                if (!this.flag) {
                    StateOwner baseHybridView = this.owner;
                    baseHybridView.refresh();

                    Handler handler = ParcelFieldCodec.handler;

                    // Removing any queued copy first keeps at most one pending run of this
                    // notifier on the handler.
                    handler.removeCallbacks(this);

                    handler.postDelayed(this, 250L);
                }
                return;
        }
    }


    public void markFocused() {
        // Stops a repeating notifier at its next run and refreshes the owner once right away.
        this.flag = true;
        this.owner.refresh();
    }

    public WindowStateNotifier(StateOwner owner, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }
}
