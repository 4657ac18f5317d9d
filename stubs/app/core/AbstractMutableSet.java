// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.AbstractMutableSet.
package app.core;

import java.util.AbstractSet;

/** A mutable set whose size comes from getSize(). */
public abstract class AbstractMutableSet extends AbstractSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
