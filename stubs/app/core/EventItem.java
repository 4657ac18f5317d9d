// Stand-in for an unattributed event passed to IndexedEventListener (no members are read).
package app.core;

/** An event delivered with its index. */
public class EventItem {
}
