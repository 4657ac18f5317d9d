// Stand-in for a renamed class of kotlinx.coroutines: Job as held by a tracking session.
package app.core;

/** A handle to a running job; cancelling it stops the job. */
public interface JobHandle extends Cancellable {
}
