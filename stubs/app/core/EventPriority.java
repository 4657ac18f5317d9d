// Stand-in for a renamed enum of the bundled Google datatransport runtime (Priority).
package app.core;

/** Upload priority of a logged event. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
