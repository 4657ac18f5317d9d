package app.core;

/**
 * Runnable whose action depends on kind. 12: the step finished, so the PendingWork it holds is
 * released. 16 and 17: the request was given up, so the data callback (16) or JSON callback (17)
 * is told that no result is available.
 */
public final class RunnableAdapter implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((PendingWork) target).release();
                return;
            case 16:
                ((DataCallback) target).onDataReceived(false, null, null, null);
                return;
            case 17:
                ((JsonDataCallback) target).onJsonReceived(false, null, null, null);
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
