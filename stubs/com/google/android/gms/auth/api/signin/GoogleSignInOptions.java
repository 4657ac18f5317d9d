// Stand-in for the Play services class com.google.android.gms.auth.api.signin.GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** What a Google sign-in asks for: scopes, account, ID token, server auth code. */
public class GoogleSignInOptions {
    /** The "profile" scope. */
    public static final Scope i0 = new Scope(1, "profile");
    /** The "email" scope. */
    public static final Scope j0 = new Scope(1, "email");
    /** The "openid" scope. */
    public static final Scope k0 = new Scope(1, "openid");
    /** The games_lite scope, dropped when the games scope is asked for. */
    public static final Scope l0 = new Scope(1, "https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope m0 = new Scope(1, "https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user's ID and basic profile. */
    public static final GoogleSignInOptions h0 = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(k0, i0)),
            null, false, false, false, null, null, new HashMap<>(), null);

    final int versionCode;
    /** Requested scopes. */
    public final ArrayList<Scope> q;
    public final android.accounts.Account X;
    public final boolean Y;
    public final boolean Z;
    public final boolean a0;
    public final String d0;
    public final String e0;
    /** Extensions, as a list. */
    public final ArrayList<Object> f0;
    public final String g0;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, android.accounts.Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.q = scopes;
        this.X = account;
        this.Y = idTokenRequested;
        this.Z = serverAuthCodeRequested;
        this.a0 = forceCodeForRefreshToken;
        this.d0 = serverClientId;
        this.e0 = hostedDomain;
        this.f0 = new ArrayList<>(extensions.values());
        this.g0 = logSessionId;
    }

    /** Turns an extension list back into the map the constructor takes, by position. */
    public static HashMap<Integer, Object> d(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                map.put(i, extensions.get(i));
            }
        }
        return map;
    }
}
