// Stand-in for a renamed class of Compose: the remembered holder of a composable lambda's content, callback and state.
package app.core;

/** Remembered content, callback and state. */
public final class ComposeRememberedState {
    public Simulcast content;
    public SourceCallback callback;
    public SourceB0 state;
}
