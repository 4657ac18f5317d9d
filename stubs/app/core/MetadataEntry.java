// Stand-in for a renamed class of the Google data transport runtime: one metadata row (name, value) of a stored event.
package app.core;

/**
 * A name/value pair of an event's metadata.
 */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry entry = (MetadataEntry) other;
        return java.util.Objects.equals(this.name, entry.name) && java.util.Objects.equals(this.value, entry.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.name, this.value);
    }
}
