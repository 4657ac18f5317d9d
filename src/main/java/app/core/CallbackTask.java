/*
 * Runs by handing Boolean.TRUE to its listener; the channel passed in is only stored in a public
 * field.
 */
package app.core;

public final class CallbackTask extends BaseTask {
    public final RemoteRpcChannel executor;
    public final ScreenEventCallback listener;

    public CallbackTask(RemoteRpcChannel executor, ScreenEventCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.accept(Boolean.TRUE);
    }
}
