// Stand-in for an unattributed object wrapped by a Wrapper (no members are called).
package app.core;

/** The object a Wrapper wraps. */
public interface WrapperTarget {
}
