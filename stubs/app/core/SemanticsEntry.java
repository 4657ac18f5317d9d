// Stand-in for a renamed class of Compose UI: semantics.SemanticsModifierCore (a semantics modifier with its id).
package app.core;

/** A semantics modifier element with its node id. */
public class SemanticsEntry implements ModifierWrapper {
    public final int id;

    public SemanticsEntry(int id) {
        this.id = id;
    }
}
