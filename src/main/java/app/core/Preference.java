/*
 * An immutable pair of a string key and a nullable Long value, with value-based equality, hashing
 * and a readable text form.
 */
package app.core;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value2) {
        this.key = key;
        this.value = value2;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) other;
        return Equality.areEqual(this.key, preference.key) && Equality.areEqual(this.value, preference.value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // key must be non-null here because it is dereferenced; a null value adds 0, so
        // Preference("a", null) hashes to "a".hashCode() * 31.
        int result = this.key.hashCode() * 31;
        Long value2 = this.value;
        return result + (value2 == null ? 0 : value2.hashCode());
    }

    @Override
    public String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
