// Stand-in for a renamed class of Compose foundation: the remembered state of an effect (its content, pass and flags).
package app.core;

/** Remembered state of an effect. */
public class ExecutionSource {
    public ComposeContent content;
    public boolean enabled;
    public boolean active = true;
    public int pass;
}
