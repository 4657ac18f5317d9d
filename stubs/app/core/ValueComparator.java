// Stand-in for an unattributed comparator wrapped by WrappingOrdering.
package app.core;

import java.util.Comparator;

/** Compares two values. */
public interface ValueComparator extends Comparator {
}
