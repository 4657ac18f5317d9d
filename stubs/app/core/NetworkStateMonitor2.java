// Stand-in for a renamed class of a bundled library: the holder of a listener told about request updates.
package app.core;

/**
 * listener is read and called under lock.
 */
public class NetworkStateMonitor2 {
    public final Object lock = new Object();
    public TaggedWrapper listener;
}
