// Stand-in for a renamed class of Guava: ImmutableCollection (the futures an aggregate future waits for).
package app.core;

/** A collection that cannot be modified: ImmutableCollection under this copy's name. */
public abstract class FixedCollection extends ImmutableCollection {
    /** Copies the elements into the array from index 0; returns how many were written. */
    public int copyInto(Object[] target) {
        return copyIntoArray(0, target);
    }
}
