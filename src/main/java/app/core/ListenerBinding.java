package app.core;

/**
 * A request sent over an RPC channel and waiting for its answer: the token its timeout was posted
 * with, the command and message id, the handler of the answer and the timeout action.
 */
public final class ListenerBinding {
    public final Object key;
    public final String method;
    public final String messageId;
    public final ListenerType listener;
    public final CallbackType callback;

    public ListenerBinding(Object key, String method, String messageId, ListenerType listener, CallbackType callback) {
        this.key = key;
        this.method = method;
        this.messageId = messageId;
        this.listener = listener;
        this.callback = callback;
    }
}
