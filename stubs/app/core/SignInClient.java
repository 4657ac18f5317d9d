// Stand-in for a renamed class of the bundled Play services sign-in (GoogleSignInClient). Sign-in is not rebuilt.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

/**
 * Plain stand-in: the request that clears the previous account completes at once; the sign-in
 * screen is an intent ({@link #createIntent()}) naming the requested scopes and server client id,
 * whose result (an account and auth code, or none) {@link Ph1} reads.
 */
public class SignInClient implements IntentProvider, IntentFactory {
    /** Action of the sign-in screen's intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Extras of that intent: the requested scope URIs and the server client id. */
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";

    public final Context context;
    public final Object options;

    public SignInClient(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    /** Starts the request that signs the previous account out; it completes with no value. */
    public PendingRequest startRequest() {
        return new PendingRequest();
    }

    /** The intent of the sign-in screen for this client's options. */
    @Override
    public Intent createIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(this.context.getPackageName());
        if (this.options instanceof GoogleSignInOptions) {
            GoogleSignInOptions o = (GoogleSignInOptions) this.options;
            ArrayList<String> scopes = new ArrayList<>();
            for (Object scope : o.q) {
                scopes.add(scope.toString());
            }
            intent.putStringArrayListExtra(EXTRA_SCOPES, scopes);
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, o.d0);
        }
        return intent;
    }

    /** A request that completes on the main thread with no value. */
    public static final class PendingRequest {

        /** The listener ({@link CompletionListener} or {@link Sink2}) is told on the main thread. */
        public PendingRequest addListener(Object listener) {
            if (listener instanceof CompletionListener) {
                new Handler(Looper.getMainLooper()).post(
                        () -> ((CompletionListener) listener).onTaskComplete(Options.forResult(null)));
            } else if (listener instanceof Sink2) {
                new Handler(Looper.getMainLooper()).post(() -> ((Sink2) listener).onTaskResult(Options.forResult(null)));
            }
            return this;
        }

        public boolean isComplete() {
            return true;
        }
    }
}
