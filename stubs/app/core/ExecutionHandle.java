// Stand-in for a renamed class of Compose foundation: the modifier element that runs an effect's source.
package app.core;

/** Runs the remembered effect source. */
public final class ExecutionHandle implements UiModifier {
    public final ExecutionSource source;

    public ExecutionHandle(ExecutionSource source) {
        this.source = source;
    }
}
