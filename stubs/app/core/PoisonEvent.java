// Stand-in for a renamed class of Jakarta Mail: EventQueue.TerminatorEvent (the event that ends the dispatch loop).
package app.core;

/**
 * Queued last to stop the event thread: dispatching it raises InterruptedException, which makes
 * the dispatch loop return.
 */
public final class PoisonEvent implements EventDispatcher {
    public final int type;
    public final Object source;

    public PoisonEvent(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public void dispatch(Object listener) {
        PoisonEvent.<RuntimeException>raise(new InterruptedException());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable t) throws T {
        throw (T) t;
    }
}
