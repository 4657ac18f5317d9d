/*
 * Registers at most one back-invoked callback for a BackAction on a view's dispatcher and removes
 * it again. register does nothing while a callback is held, and a view without a dispatcher leaves
 * the helper unchanged.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackAction backAction) {
        Objects.requireNonNull(backAction);
        return new CallbackAdapter(1, backAction);
    }

    public void register(BackAction backAction, View view, boolean isTopLevel) {
        if (this.callback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                this.callback = createCallback(backAction);
                // Top-level callbacks use the overlay priority 1000000 and others the default
                // priority 0, so a top-level callback is offered the back event first.
                dispatcher.registerOnBackInvokedCallback(isTopLevel ? 1000000 : 0, this.callback);
            }
        }
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.callback = null;
        }
    }
}
