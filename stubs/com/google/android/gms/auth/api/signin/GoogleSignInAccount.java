// Stand-in for the Play services class com.google.android.gms.auth.api.signin.GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account: its e-mail address and the server auth code it was given. */
public class GoogleSignInAccount {
    /** The account's e-mail address. */
    public final String Y;
    /** The server auth code, or null when none was requested. */
    public final String d0;

    public GoogleSignInAccount(String email, String serverAuthCode) {
        this.Y = email;
        this.d0 = serverAuthCode;
    }
}
