/*
 * Runnable that delivers one camera device state event to the CameraDevice.StateCallback held in
 * the CallbackHolder, so the call happens on whatever executor runs it. kind picks the event: 0
 * calls onClosed, 1 onDisconnected, and any other value onOpened, each with the stored device.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

public final class CameraStateDispatcher implements Runnable {
    public final int kind;
    public final CallbackHolder holder;
    public final CameraDevice device;

    public CameraStateDispatcher(final CallbackHolder holder, final CameraDevice device, final int n) {
        super();
        this.kind = n;
        this.holder = holder;
        this.device = device;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((CameraDevice.StateCallback) this.holder.callback).onClosed(this.device);
                break;
            }
            case 1: {
                ((CameraDevice.StateCallback) this.holder.callback).onDisconnected(this.device);
                break;
            }
            default: {
                ((CameraDevice.StateCallback) this.holder.callback).onOpened(this.device);
                break;
            }
        }
    }
}
