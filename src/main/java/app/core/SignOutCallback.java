package app.core;

/** Told the server's answer to a sign-out (logout) request. */
public interface SignOutCallback {

    void onSignOut(ApiResponse response);
}
