package app.core;

/**
 * Tells the logout requester how it went, on the requester's executor: result 1 logged out (the
 * account data was cleared), 0 failed (transport or API error; nothing was cleared).
 */
public final class LogoutResultTask implements Runnable {
    public final int result;
    public final CloudRequestHandler handler;

    public LogoutResultTask(int result, CloudRequestHandler handler) {
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onLogoutResult(result == 1);
    }
}
