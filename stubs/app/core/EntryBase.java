// Stand-in for an unattributed abstract base of entry classes (no members are used).
package app.core;

/** Common base of entries. */
public abstract class EntryBase {
}
