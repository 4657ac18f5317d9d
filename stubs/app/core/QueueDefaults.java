// Stand-in for a renamed class of Jakarta Mail: the shared default object of the event queue.
package app.core;

public final class QueueDefaults {
    public static final QueueDefaults INSTANCE = new QueueDefaults();

    private QueueDefaults() {
    }
}
