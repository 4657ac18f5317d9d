/*
 * Runs one collection of a producer scope as a two-state suspend lambda. invoke makes a fresh copy
 * through create, which stores the scope in result. At state 0 the code asks requestProvider for a
 * request, launches a FlowCollectJob child in the scope, and registers a ConstraintNetworkCallback
 * with controller.a. It then suspends in awaitClose. The second state only rethrows a failed
 * outcome.
 */
package app.core

import android.net.NetworkRequest
import app.core.*

class NetworkRequestCoroutine(
    @JvmField val requestProvider: NetworkConstraints,
    @JvmField val controller: FL,
    jj: Continuation?
) :
    FunctionImpl(2, jj), Combiner {
    // 0 before the first step and 1 after suspending in awaitClose. Any other value on resume
    // throws IllegalStateException.
    @JvmField
    var label = 0

    // The producer scope given to create. It is read once, at state 0, and cast to ProducerHandle
    // and DeferredJob there.
    @JvmField
    var result: Any? = null

    // A new instance per call gives each collection its own label and scope, so two collections
    // never share state.
    override fun create(value: Any?, jj: Continuation): Continuation {
        val coroutine = NetworkRequestCoroutine(requestProvider, controller, jj)
        coroutine.result = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts the arguments and runs the first step at once, with SurfaceResult.INSTANCE as the
        // outcome.
        return (create(p1 as ProducerHandle?, p2 as Continuation) as NetworkRequestCoroutine).invokeSuspend(SurfaceResult.INSTANCE)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val unit = SurfaceResult.INSTANCE
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after awaitClose: a failed outcome is rethrown, otherwise the lambda
            // completes with unit.
            ResultChecks.throwIfFailure(outcome)
        } else {
            ResultChecks.throwIfFailure(outcome)
            val scope = result as ProducerHandle?
            val request: NetworkRequest? = requestProvider.getNetworkRequest()
            // Without a request the producer is closed via closeOrCancel(null, false) and no network callback
            // is registered.
            if (request == null) {
                val producer = scope as DeferredJob
                producer.state.closeOrCancel(null, false)
                return unit
            }
            val controller = this.controller
            // The launched job is handed to the network callback below, which also gets the scope,
            // so both refer to the same collection.
            val job: Any? = CoroutineLauncher.launch(scope, null, 0, FlowCollectJob(controller, scope as DeferredJob), 3)
            val networkCallback = ConstraintNetworkCallback(job, scope)
            Logger3.get()
            vc0.b
            // Registration happens before awaitClose, so the callback is active for the whole time
            // the coroutine is suspended.
            controller.a.registerNetworkCallback(request, networkCallback)
            val onClose = NetworkCallbackRelease(controller.a, networkCallback)
            // label is set before awaitClose, so a resume arriving later takes the state-1 branch.
            label = 1
            // onClose carries the same manager and callback that were registered, and is handed to
            // awaitClose as the close action.
            if (ProducerScopes.awaitClose(scope, onClose, this) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
