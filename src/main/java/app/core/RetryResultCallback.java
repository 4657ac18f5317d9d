package app.core;

/**
 * A viewer asked for the recording list ("recording-list-get") before the camera had listed its
 * recordings folder: once the listing arrives it becomes the viewer's current listing and the
 * request is run again; a listing that failed answers the request with an error.
 */
public final class RetryResultCallback extends ActionCallback {
    public final RemoteRpcChannel channel;
    public final ResultCallback3 answer;
    public final QueuedTask request;

    public RetryResultCallback(RemoteRpcChannel channel, ResultCallback3 answer, QueuedTask request) {
        this.channel = channel;
        this.answer = answer;
        this.request = request;
    }

    @Override
    public void onResult(ActionResult result) {
        if (result == null || result.permissionDenied || result.ioError) {
            this.answer.accept(Boolean.FALSE, null);
            return;
        }
        CameraSession2 session = this.channel.eventListener;
        session.current = result;
        session.lastResult = result;
        session.pendingResult = result;
        this.request.run();
    }
}
