/*
 * Mutable holder with no logic: closed flag, first and last nodes, size, last access.
 */
package app.core;

public final class PoolSlot {
	public boolean closed;

	public PoolNode first;
	public PoolNode last;
	public int size;
	public long lastAccess;
}
