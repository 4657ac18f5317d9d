// Stand-in for a renamed class of a bundled library: one item added to a PendingItemGroup builder.
package app.core;

public final class PendingItem {
    public final String name;
    public final Object value;

    public PendingItem(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
