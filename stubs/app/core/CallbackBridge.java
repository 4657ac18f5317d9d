// Stand-in for R8-merged connection callbacks of the bundled Play services client (OnConnectionFailedListener).
package app.core;

/** Kind 1: tells the owner that connecting failed; the stand-in records the result. */
public final class CallbackBridge {
    public final int kind;
    public final Object owner;
    public Object lastFailure;

    public CallbackBridge(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onConnectionFailed(Object result) {
        this.lastFailure = result;
    }
}
