// Stand-in for an unattributed callback stored in a ListenerEntry (no members are called).
package app.core;

/** The callback of a ListenerEntry. */
public interface EntryCallback {
}
