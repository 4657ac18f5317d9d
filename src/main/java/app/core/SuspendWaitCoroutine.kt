/*
 * Suspend lambda that hands itself, wrapped in a SuspendCallback together with source, to
 * source.dispatch. It then stays suspended. invoke runs the first step and returns
 * COROUTINE_SUSPENDED whatever that step returned.
 */
package app.core

import app.core.*

class SuspendWaitCoroutine(@JvmField val source: SuspendOwner, jj: Continuation?) :
    FunctionImpl(2, jj), Combiner {
    @JvmField
    var label = 0

    override fun create(o: Any?, jj: Continuation): Continuation {
        val coroutine = SuspendWaitCoroutine(source, jj)
        // The cast only checks the type of o; o is not stored.
        o as ScopeOwner?
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation) as SuspendWaitCoroutine).invokeSuspend(SurfaceResult.INSTANCE)
        // invokeSuspend either returns COROUTINE_SUSPENDED or throws, so this return matches its
        // only normal result.
        return SuspendMarker.COROUTINE_SUSPENDED
    }

    // The first run hands this coroutine to source.dispatch and suspends. A resume always throws,
    // so it never completes normally.
    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwIfFailure(outcome)
            throw UnmatchedBranchException(0)
        }
        ResultChecks.throwIfFailure(outcome)
        // label is set before dispatch, so a resume delivered through the callback reaches the
        // state-1 branch.
        label = 1
        source.dispatch(SuspendCallback(source, this))
        return suspended
    }
}
