package app.core;

/**
 * The scheduler a {@link PendingRequest} belongs to. A pending request keeps it (it must not be
 * null) next to its own timing, state, result and retry count.
 */
public class RequestScheduler {
}
