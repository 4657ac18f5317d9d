/*
 * Base class for steps: onStart is an optional no-op hook, and execute must be implemented.
 */
package app.core;

public abstract class TaskStep {
    public void onStart() {}
    public abstract void execute();
}
