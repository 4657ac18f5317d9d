// Stand-in for a renamed class of Play services sign-in (play-services-auth): GoogleSignIn.getSignedInAccountFromIntent.
package app.core;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Reads the result of the sign-in screen ({@link SignInClient#createIntent()}): the account's
 * e-mail address and server auth code in the extras {@link #EXTRA_EMAIL} and
 * {@link #EXTRA_AUTH_CODE} (or the account chosen in the system's account chooser). Without an account the task fails with an {@link ApiError} of status
 * 12501 (sign-in cancelled).
 */
public final class Ph1 {
    /** Status code the sign-in client reports when no account was chosen. */
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_AUTH_CODE = "serverAuthCode";

    private Ph1() {
    }

    public static ValueWrapper b(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null && data != null) {
            email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        }
        if (email == null || email.isEmpty()) {
            return Options.forException(new ApiError(new StatusInfo(SIGN_IN_CANCELLED, null, null)));
        }
        return Options.forResult(new GoogleSignInAccount(email, data.getStringExtra(EXTRA_AUTH_CODE)));
    }
}
