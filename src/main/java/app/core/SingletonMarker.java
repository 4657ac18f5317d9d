/*
 * Stateless marker whose instances all equal one another, because equality is by exact class and
 * the hash and string both come from the class.
 */
package app.core;

public final class SingletonMarker {
    @Override
    public final boolean equals(Object obj) {
        // Comparing getClass excludes subclasses, which cannot exist since the class is final.
        return obj == this || (obj != null && SingletonMarker.class == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return SingletonMarker.class.hashCode();
    }

    @Override
    public final String toString() {
        return SingletonMarker.class.getSimpleName();
    }
}
