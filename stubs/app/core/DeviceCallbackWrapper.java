// Stand-in for a renamed class of the bundled CameraX camera2 interop: wraps a CameraDevice.StateCallback.
package app.core;

/** Holds the wrapped device state callback; callers cast it to CameraDevice.StateCallback. */
public final class DeviceCallbackWrapper {
    public final Object callback;

    public DeviceCallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
