// Stand-in for an unattributed connection kept by ConnectionPool (no members are called).
package app.core;

/** A connection taken from a ConnectionPool. */
public interface PooledConnection {
}
