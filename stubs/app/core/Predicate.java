// Stand-in for a renamed class of Guava: com.google.common.base.Predicate.
package app.core;

/** Decides whether an input matches. */
public interface Predicate {
    boolean apply(Object input);
}
