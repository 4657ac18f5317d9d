// Stand-in for a renamed class of Guava: SettableFuture (a future completed from outside).
package app.core;

/**
 * A future completed by set, setException or cancel; only the first of them counts.
 */
public class SettableResult extends ChainedFuture {
}
