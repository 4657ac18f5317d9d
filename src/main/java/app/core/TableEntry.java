/*
 * Base for entries bound to one slot of an EntryTable, with subclasses defining value() and
 * matches().
 */
package app.core;

public abstract class TableEntry {
    public final int id;
    public final EntryTable table;
    public final TableEntryItem entry;
    public final int slot;

    public TableEntry(int id, EntryTable table, int slot) {
        this.id = id;
        this.table = table;
        this.slot = slot;
        // Reads the slot once when built, so slot must be in range of entries or construction
        // throws.
        this.entry = table.entries[slot];
    }

    public abstract int value();

    public abstract boolean matches(TableEntry other);
}
