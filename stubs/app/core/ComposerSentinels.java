// Stand-in for a renamed class of Compose runtime: Composer.Companion.Empty, the value of an unused slot.
package app.core;

/** Sentinel values of the composer. */
public final class ComposerSentinels {

    /** What rememberedValue returns for a slot that holds nothing yet. */
    public static final Object EMPTY = ComposerEmpty.Empty;

    private ComposerSentinels() {
    }
}
