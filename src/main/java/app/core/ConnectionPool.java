/*
 * Keeps a deque of pooled connections and creates new ones through the ConnectionCreator, with the
 * stored PoolConfig, whenever fewer are queued than requested.
 */
package app.core;

import java.util.concurrent.LinkedBlockingDeque;

public final class ConnectionPool
{
	public final PoolConfig factory;
	public final ConnectionCreator connectionFactory;
	public final LinkedBlockingDeque pool;

	public ConnectionPool(PoolConfig factory, ConnectionCreator connectionFactory)
	{
		this.pool = new LinkedBlockingDeque();
		this.factory = factory;
		this.connectionFactory = connectionFactory;
	}

	/**
	 * Tops the pool up to at least one connection, then removes and returns its head; this class
	 * never puts a taken connection back.
	 */
	public final synchronized PooledConnection acquire()
	{
		this.ensureCapacity(1);
		return (PooledConnection)this.pool.poll();
	}

	/**
	 * With size 3 and 1 queued, 2 are created; at or above size the count is zero or negative and
	 * nothing is created.
	 */
	public final synchronized void ensureCapacity(int size)
	{
		int neededConnections = size - this.pool.size();
		for (int index = 0; index < neededConnections; ++index)
			this.pool.add(this.connectionFactory.create(this.factory));
	}
}
