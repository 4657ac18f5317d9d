// Stand-in for a renamed class of Play services auth (play-services-auth): GoogleSignIn.getClient. Sign-in is not rebuilt.
package app.core;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Creates sign-in clients. */
public final class SignInClients {

    private SignInClients() {
    }

    /** A sign-in client for the options. */
    public static SignInClient create(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }
}
