package app.core;

/** What raised a notification: the event name and when it happened. */
public final class Trigger {
    public String name;
    public long timeMs;
}
