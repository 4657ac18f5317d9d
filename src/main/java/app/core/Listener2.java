/*
 * Listener contract with an item filter and an item-updated callback taking a flag.
 */
package app.core;

public interface Listener2 {
    boolean accepts(final Item2 p0);

    void onItemUpdated(final Item2 p0, final boolean p1);
}
