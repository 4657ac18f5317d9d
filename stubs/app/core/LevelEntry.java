// Stand-in for a renamed class of Compose runtime: a pending invalidation, ordered by its slot location.
package app.core;

/**
 * An entry of a list kept sorted by level (the slot location it applies to).
 */
public class LevelEntry {
    public final int level;
    public final Object scope;

    public LevelEntry(Object scope, int level) {
        this.scope = scope;
        this.level = level;
    }
}
