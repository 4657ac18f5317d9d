// Stand-in for a renamed class of Play services sign-in (play-services-auth): GoogleSignIn.getSignedInAccountFromIntent.
package app.core;

import android.content.Intent;

/**
 * Reads the result of the Google sign-in activity. Sign-in is not rebuilt here: the returned task
 * always fails with an {@link ApiError} of status 12501 (sign-in cancelled), so no account is
 * ever delivered.
 */
public final class Ph1 {
    /** Status code the sign-in client reports when no account was chosen. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private Ph1() {
    }

    public static ValueWrapper b(Intent data) {
        return Options.forException(new ApiError(new StatusInfo(SIGN_IN_CANCELLED, null, null)));
    }
}
