// Stand-in for a renamed class of Compose: the remembered holder of a composable lambda's captured values.
package app.core;

/** Remembered content, state and callback of a composable lambda. */
public final class ComposeStateHolder {
    public final Object size;
    public Callback3 content;
    public SourceB0 state;
    public ComposeMemoizer memoizer;

    public ComposeStateHolder(Object size) {
        this.size = size;
    }
}
