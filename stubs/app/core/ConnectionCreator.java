// Stand-in for an unattributed factory of pooled connections.
package app.core;

/** Makes a new connection for the pool. */
public interface ConnectionCreator {
    PooledConnection create(PoolConfig config);
}
