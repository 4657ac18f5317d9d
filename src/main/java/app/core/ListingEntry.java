package app.core;

/** One entry of a Drive listing: the file or folder id and its name. */
public final class ListingEntry {
    public final String id;
    public final String name;

    public ListingEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "ListingEntry{id=" + id + ", name=" + name + "}";
    }
}
