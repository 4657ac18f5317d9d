/*
 * Wraps one string; equality, hash code and toString all defer to it, so two TextValues with equal
 * text are equal.
 */
package app.core;

public final class TextValue {
    public final String value;

    public TextValue(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TextValue) {
            return ObjectChecks.areEqual(this.value, ((TextValue) obj).value);
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
