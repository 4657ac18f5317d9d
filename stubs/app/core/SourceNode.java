// Stand-in for a renamed class of the bundled Jetpack Compose foundation: a modifier node bound to a source.
package app.core;

/** Remembered once per slot; source is replaced and active cleared on every recomposition. */
public final class SourceNode {
    public ComposeSource source;
    public boolean active;
}
