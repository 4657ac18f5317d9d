/*
 * Wraps a string as a LayoutMarker whose equality, hash and string form are those of the string.
 */
package app.core;

public final class StringKey implements LayoutMarker {
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringKey)) {
            return false;
        }
        // The value must be non-null, since equals and hashCode call its methods directly.
        return this.value.equals(((StringKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
