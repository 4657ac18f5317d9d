// Stand-in for a renamed class of Guava: AbstractFuture.TrustedFuture (base of future-backed tasks).
package app.core;

/** A future completed by the task that extends it. */
public abstract class TaskBase extends AbstractFuture {
}
