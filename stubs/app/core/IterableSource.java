// Stand-in for a renamed class of the Kotlin stdlib: kotlin.sequences.Sequence.
package app.core;

import java.util.Iterator;

/** A source of values that can be iterated. */
public interface IterableSource {
    Iterator iterator();
}
