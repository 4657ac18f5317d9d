// Stand-in for a renamed interface of Play services (an AIDL service interface of the bundled GMS client).
package app.core;

import android.os.IInterface;

/**
 * Calls a client sends to the remote service. One proxy of this interface sends none of them, so
 * each defaults to doing nothing.
 */
public interface RemoteService extends IInterface {
    default void setTimeout(int timeout) {
    }

    default void sendMessage(ParcelableBytes message, String targetDevice) {
    }

    default void setMode(int mode) {
    }

    default void requestStatus() {
    }

    default void requestDevices() {
    }

    default void sendPayload(byte[] payload) {
    }
}
