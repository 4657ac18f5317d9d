// Stand-in for a renamed class of Compose runtime: the owner (recompose scope) of a state entry.
package app.core;

/**
 * The scope owning a slot-table state entry; released is set once the entry's group is removed.
 */
public class OwnerScope {
    public boolean released;
}
