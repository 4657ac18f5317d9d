// Stand-in for a renamed class of AndroidX DataStore (datastore-preferences): Preferences.Key (a named key of a preferences store).
package app.core;

public final class StoreKey {
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StoreKey && name.equals(((StoreKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
