// Stand-in for a renamed class of Compose runtime: Composer.Companion.Empty (the marker of a slot with no value yet).
package app.core;

/** Marks a slot that holds no remembered value yet. */
public final class ComposerEmpty {
    public static final ComposerEmpty Empty = new ComposerEmpty();
    public static final ComposerEmpty VALUE = Empty;
    public static final ComposerEmpty INSTANCE = Empty;

    private ComposerEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
