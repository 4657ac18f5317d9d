// Stand-in for an unattributed node of the connection pool's linked list.
package app.core;

/** A node of a doubly linked list of pooled items. */
public class PoolNode {
    public PoolNode prev;
    public PoolNode next;
    public Object value;
}
