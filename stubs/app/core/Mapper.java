// Stand-in for a renamed function interface of a bundled library (Guava/CameraX Function): maps one value to another.
package app.core;

public interface Mapper {

    /** Implementers that are only used through their other roles do not map. */
    default Object map(Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " does not map values");
    }
}
