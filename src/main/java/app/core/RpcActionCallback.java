/*
 * Handles an action result for a RemoteRpcChannel. A result without items clears the channel
 * listener's last result and reports false with null to the callback. Any other result is stored
 * on the listener before the queued success task runs.
 */
package app.core;

public final class RpcActionCallback extends ActionCallback {
    public final QueuedTask onSuccess;
    public final ResultCallback3 resultCallback;
    public final RemoteRpcChannel owner;

    public RpcActionCallback(RemoteRpcChannel remoteRpcChannel, ResultCallback3 reduceFunction, QueuedTask runnable) {
        this.owner = remoteRpcChannel;
        this.resultCallback = reduceFunction;
        this.onSuccess = runnable;
    }

    @Override
    public final void onResult(ActionResult adResult) {
        if (adResult.items == null) {
            RemoteRpcChannel remoteRpcChannel = this.owner;
            remoteRpcChannel.eventListener.lastResult = null;
            this.resultCallback.accept(Boolean.FALSE, null);
            return;
        }
        // Stored first so the result is already in place on the listener when onSuccess runs.
        this.owner.eventListener.lastResult = adResult;
        this.onSuccess.run();
    }
}
