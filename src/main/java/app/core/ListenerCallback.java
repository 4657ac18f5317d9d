package app.core;

/**
 * Hands the events of a player or recorder action back to the RPC answer of the viewer that
 * asked for it. Kind 0 answers a pause request, kind 1 a resume request; the event is the
 * answer's result.
 */
public class ListenerCallback {
    public final RemoteRpcChannel channel;
    public final ScreenEventCallback answer;
    public final int kind;

    public ListenerCallback() {
        this.channel = null;
        this.answer = null;
        this.kind = -1;
    }

    public ListenerCallback(RemoteRpcChannel channel, ScreenEventCallback answer, int kind) {
        this.channel = channel;
        this.answer = answer;
        this.kind = kind;
    }

    /** Delivers an event; without an answer to give, the event is dropped. */
    public void dispatch(ListenerEvent event) {
        if (this.answer != null) {
            this.answer.accept(event != null ? event : Boolean.TRUE);
        }
    }
}
