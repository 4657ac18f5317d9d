// Stand-in for a renamed class of Firebase encoders (firebase-encoders): FieldDescriptor, a field name with its annotation properties.
package app.core;

import java.util.Map;

/** A named field and its properties (annotation type to annotation value). */
public final class NamedField {
    public final String name;
    public final Map properties;

    public NamedField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NamedField)) {
            return false;
        }
        NamedField other = (NamedField) o;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
