// Stand-in for a renamed class of Guava: AbstractFuture.TrustedFuture (here on the androidx-style core).
package app.core;

/** A future whose completion methods are trusted to be called only by its own task. */
public abstract class FutureBase extends FutureCore {
}
