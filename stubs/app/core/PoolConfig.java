// Stand-in for an unattributed configuration handed to a ConnectionCreator (no members are read).
package app.core;

/** How pooled connections are made. */
public class PoolConfig {
}
