// Stand-in for a renamed class of the bundled Play services sign-in (GoogleSignInClient).
package app.core;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in: the sign-in activity is the system's chooser of the Google accounts on the
 * phone ({@link #createIntent()}); {@link Ph1#b(Intent)} reads the chosen account from its answer.
 */
public class SignInClient implements IntentProvider, IntentFactory {
    /** Account type of Google accounts. */
    public static final String ACCOUNT_TYPE = "com.google";

    public final Context context;
    public final Object options;

    public SignInClient(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Signs the last chosen account out, so that the next sign-in asks again: no account is kept
     * here, so the task is complete at once.
     */
    public ValueWrapper startRequest() {
        return Options.forResult(null);
    }

    /** The sign-in activity's intent: the chooser of the phone's Google accounts. */
    @Override
    public Intent createIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[] {ACCOUNT_TYPE}, null, null, null, null);
    }
}
