/*
 * Mutable holder for timestamp, type, payload and flags; the Sink constructor rejects null.
 */
package app.core;

public final class EventRecord2 {
    public long timestamp;
    public int type;
    public Object payload;
    public int flags;

    public EventRecord2(Sink sink) {
        // getClass() throws NullPointerException when sink is null, so a holder is never built
        // from a null Sink.
        sink.getClass();
    }

    public EventRecord2() {
    }
}
