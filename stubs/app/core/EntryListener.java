// Stand-in for an unattributed listener stored in a ListenerEntry (no members are called).
package app.core;

/** The listener of a ListenerEntry. */
public interface EntryListener {
}
