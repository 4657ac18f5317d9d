// Stand-in for an unattributed value type held by ValueHolder2 (no members are read).
package app.core;

/** A value stored in a ValueHolder2. */
public class WrappedValue {
}
