package app.core;

/**
 * Result of an account or Drive request: whether it succeeded, plus one extra flag that the
 * callbacks pass on unchanged.
 */
public final class Event {
    public final boolean successful;
    public final boolean flag;

    public Event(boolean successful, boolean flag) {
        this.successful = successful;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "Event{successful=" + successful + ", flag=" + flag + "}";
    }
}
