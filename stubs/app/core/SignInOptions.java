// Stand-in for a renamed class of the bundled Play services base (Api.ApiOptions.NoOptions-style defaults). Sign-in is not rebuilt.
package app.core;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
