// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.Continuation (second name).
package app.core;

/** A continuation handle passed as the completion of suspend lambdas. */
public interface ResumeHandle extends Continuation {
}
