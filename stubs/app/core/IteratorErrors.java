// Stand-in for an R8 outline of Play services (play-services-basement): the error thrown where a collection of a type that has no instances turns out not to be empty.
package app.core;

import java.util.Iterator;

/** Errors for entries that cannot exist. */
public final class IteratorErrors {

    private IteratorErrors() {
    }

    /** Takes the unexpected entry and returns the error to throw for it. */
    public static RuntimeException unexpectedEntry(Iterator<?> iterator) {
        Object entry = iterator.next();
        return new ClassCastException("Unexpected entry " + (entry == null ? "null" : entry.getClass().getName()));
    }
}
