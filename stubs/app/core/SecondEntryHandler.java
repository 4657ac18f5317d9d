// Stand-in for a renamed class of the ads SDK (play-services-ads): a named handler of an entry store, made by its provider.
package app.core;

/** A handler for the entries of store under name. */
public final class SecondEntryHandler {
    public final String name;
    public final EntryStore store;
    public final EntryInfo info;

    public SecondEntryHandler(String name, EntryStore store, EntryInfo info) {
        this.name = name;
        this.store = store;
        this.info = info;
    }
}
