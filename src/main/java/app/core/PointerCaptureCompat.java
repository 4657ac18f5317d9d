/*
 * Forwards a pointer-capture change directly to the given window callback.
 */
package app.core;

import android.view.Window;

public abstract class PointerCaptureCompat {

    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
