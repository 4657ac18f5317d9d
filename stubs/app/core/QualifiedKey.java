// Stand-in for a renamed class of Firebase components (firebase-components): Qualified (a type qualified by an annotation).
package app.core;

/** A component type qualified by an annotation type. */
public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey other = (QualifiedKey) o;
        return this.type.equals(other.type) && this.qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode() * 31 + this.qualifier.hashCode();
    }

    @Override
    public String toString() {
        return this.qualifier == Object.class ? this.type.getName()
                : "@" + this.qualifier.getName() + " " + this.type.getName();
    }
}
