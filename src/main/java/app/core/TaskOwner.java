package app.core;

/**
 * The owner a pending background request reports back to (a screen or a call session).
 */
public final class TaskOwner {
    public final Object target;

    public TaskOwner(Object target) {
        this.target = target;
    }
}
