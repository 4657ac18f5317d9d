/*
 * Abstract raw Comparator base class that adds no members of its own.
 */
package app.core;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
}
