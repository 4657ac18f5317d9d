// Stand-in for a renamed class of Guava: ImmediateFuture.ImmediateFailedFuture.
package app.core;

/** A future created already failed (the creator calls setException right away). */
public final class ImmediateFailedFuture extends AbstractFuture {
}
