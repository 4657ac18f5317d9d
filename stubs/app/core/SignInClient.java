// Stand-in for a renamed class of the bundled Play services sign-in (GoogleSignInClient). Sign-in is not rebuilt.
package app.core;

import android.content.Context;

/**
 * Plain stand-in: a request is created but never completes, so no account is ever returned and
 * listeners are never called.
 */
public class SignInClient {
    public final Context context;
    public final Object options;

    public SignInClient(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    /** Starts the sign-in request; the stand-in's request never completes. */
    public PendingRequest startRequest() {
        return new PendingRequest();
    }

    /** A sign-in request that has not finished. */
    public static final class PendingRequest {

        /** Keeps nothing: the request never completes, so the listener is never called. */
        public PendingRequest addListener(Object listener) {
            return this;
        }

        public boolean isComplete() {
            return false;
        }
    }
}
