// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.Continuation as passed to scoped blocks.
package app.core;

/** The continuation a scoped block resumes when it finishes. */
public interface SuspendFrame extends Jj {
}
