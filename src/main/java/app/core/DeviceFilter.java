package app.core;

/**
 * Completion of a device-list request to the server: kind 1 after a device was signed out, kind 2
 * after a share was removed. It runs on the device list's executor once the answer came, whatever
 * the outcome; the list itself follows from the next share list answer of the repository, so
 * nothing else is refreshed here.
 */
public final class DeviceFilter extends ConnectionTask {
    public DeviceFilter(int kind) {
        super(null, kind);
    }
}
