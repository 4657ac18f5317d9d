// Stand-in for a renamed class of kotlinx.coroutines: the continuation a receive suspends with.
package app.core;

/** Resumed when a suspended receive gets an element. */
public interface ReceiveCallback {
}
