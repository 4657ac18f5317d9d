// Stand-in for a renamed R8-merged task continuation of Firebase Cloud Messaging (GmsRpc's response handling); kind 12.
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

/**
 * Kind 12: turns the Play services reply of a token request (a Bundle) into the registration
 * token ({@code registration_id}, or {@code unregistered}); an error reply fails with an
 * IOException of that error, a missing reply with SERVICE_NOT_AVAILABLE.
 */
public final class RpcResponseContinuation implements ValueWrapper.Continuation {
    public final int kind;
    /** The RPC whose reply this is (a TaggedHolder2). */
    public final Object target;

    public RpcResponseContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(ValueWrapper task) throws IOException {
        Bundle data = (Bundle) task.getResult(IOException.class);
        if (data == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = data.getString("registration_id");
        if (token != null) {
            return token;
        }
        String unregistered = data.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = data.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + data, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
