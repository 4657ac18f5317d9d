package app.core;

import android.os.RemoteException;

import org.json.JSONObject;

/**
 * Receives the answer of a request.
 *
 * <p>The decompiled code uses this one name for three callbacks: the REST API answer
 * ({@link #onResponse(boolean, ApiError, JSONObject)}, which some implementors override as
 * {@link #onResult(boolean, ApiError, JSONObject)}), the answer to a peer-session call
 * ({@link #onResponse(PluginCall)}, which is also how a handler registered on an RPC channel
 * as a {@link ListenerType} gets its messages) and the reply of a bound-service request
 * ({@link #respond(Object)}). Each implementor overrides the one it handles; the others do nothing.
 */
public interface ResponseCallback extends ListenerType {
    /**
     * A REST API call finished. {@code failed} is true when no answer came (network error,
     * timeout); then {@code error} may tell why. Otherwise {@code response} is the JSON answer.
     */
    default void onResponse(boolean failed, ApiError error, JSONObject response) {
        onResult(failed, error, response);
    }

    /** Same as {@link #onResponse(boolean, ApiError, JSONObject)}. */
    default void onResult(boolean failed, ApiError error, JSONObject response) {
    }

    /** A call on a peer session was answered. */
    default void onResponse(PluginCall call) {
    }

    /** A message for a handler registered on an RPC channel: same as {@link #onResponse(PluginCall)}. */
    @Override
    default void handle(PluginCall call) {
        onResponse(call);
    }

    /** Reply of a request made to a bound service. */
    default void respond(Object response) throws RemoteException {
    }
}
