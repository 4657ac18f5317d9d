package app.core;

/**
 * Told how a logout request went: true when the server accepted it and the local account data was
 * cleared, false when it failed and nothing was cleared.
 */
public interface CloudRequestHandler {

    void onLogoutResult(boolean loggedOut);
}
