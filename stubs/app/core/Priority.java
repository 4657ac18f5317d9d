// Stand-in for a renamed enum of Firebase datatransport (transport-api): Priority.
package app.core;

/** How urgently an event should be sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
