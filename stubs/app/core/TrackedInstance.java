// Stand-in for an unattributed marker of instances counted by InstanceWrapper (compared by identity).
package app.core;

/** An object whose uses are counted by identity. */
public interface TrackedInstance {
}
