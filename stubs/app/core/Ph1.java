// Stand-in for a renamed class of Play services sign-in (play-services-auth): GoogleSignIn.getSignedInAccountFromIntent.
package app.core;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.UUID;

/**
 * Reads the answer of the sign-in activity, which in this stand-in is the system's account
 * chooser ({@link SignInClient#createIntent()}): the chosen account with a new server auth code,
 * or, when none was chosen, a failure with status 12501 (sign-in cancelled).
 */
public final class Ph1 {
    /** Status code the sign-in client reports when no account was chosen. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private Ph1() {
    }

    public static ValueWrapper b(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || name.isEmpty()) {
            return Options.forException(new ApiError(new StatusInfo(SIGN_IN_CANCELLED, null, null)));
        }
        return Options.forResult(new GoogleSignInAccount(name, UUID.randomUUID().toString()));
    }
}
