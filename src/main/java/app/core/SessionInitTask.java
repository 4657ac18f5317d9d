package app.core;

/**
 * Turns the orientation sensor of a camera screen on (kind 2, posted from onCreate) or off (kind 1,
 * posted from onDestroyView). It runs on the session's executor.
 */
public final class SessionInitTask implements Runnable {
    public final CameraSessionHandler session;
    public final int kind;

    public SessionInitTask(CameraSessionHandler session, int kind, byte unused) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            this.session.start();
        } else {
            this.session.stop();
        }
    }
}
