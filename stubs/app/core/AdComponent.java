// Stand-in for a renamed class of the ads SDK (play-services-ads): a built ad component (request information, state,
// listener and the providers of its parts). The ads SDK is not rebuilt here: the providers give nothing.
package app.core;

/** An ad component made for one request. */
public class AdComponent {
    /** The component's load state (the response it is loaded from). */
    public static final class State {
        public Object response;
    }

    public final AdRequestInfo2 info;
    private final State state = new State();
    public Object listener;
    public Supplier listenerProvider;
    public Supplier loader;
    public Supplier tracer;

    public AdComponent(AdRequestInfo2 info) {
        this.info = info;
    }

    public final AdRequestInfo2 requestInfo() {
        return this.info;
    }

    public final State state() {
        return this.state;
    }

    @SuppressWarnings("unchecked")
    public final <T> T listener() {
        return (T) this.listener;
    }
}
