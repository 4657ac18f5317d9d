// Stand-in for a renamed class of a bundled library: a settable result that follows a finished task.
package app.core;

/** A SettableResult filled from a task: its value, its failure or its cancellation. */
public class TaskResult extends SettableResult {
}
