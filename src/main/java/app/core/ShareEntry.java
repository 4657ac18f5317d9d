package app.core;

/** One share of a device: its id and the name of the account it is shared with. */
public class ShareEntry {
    public final long id;
    public final String name;

    public ShareEntry(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
