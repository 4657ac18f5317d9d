// Stand-in for a renamed class of Compose: a node/state whose active flag a setter updates.
package app.core;

/** Holds whether it is active. */
public class ManagedState {
    public boolean active;
}
