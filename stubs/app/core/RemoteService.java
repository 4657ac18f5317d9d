// Stand-in for a renamed interface of Play services (GASS): IGassClearcut, the clearcut logger service interface.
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

    /** Starts the remote logger with the wrapped context and its name (sent as sendMessage). */
    default void initialize(ParcelableBytes context, String name) {
        sendMessage(context, name);
    }

    default void setMode(int mode) {
    }

    default void requestStatus() {
    }

    default void requestDevices() {
    }

    default void sendPayload(byte[] payload) {
    }

    /**
     * Logs one event: its bytes (sendPayload), its event code (setMode), then the log call
     * (requestStatus), the order the clearcut service expects.
     */
    default void log(byte[] eventBytes, int eventCode) {
        sendPayload(eventBytes);
        setMode(eventCode);
        requestStatus();
    }
}
