package app.core

import android.net.NetworkRequest
import app.core.*

class NetworkRequestCoroutine(
    @JvmField val requestProvider: pj,
    @JvmField val controller: FL,
    jj: Jj?
) :
    d40(2, jj), Hx {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    // Each invocation gets a fresh instance. value is kept in result and read as the scope on the
    // first run.
    override fun a(value: Any?, jj: Jj): Jj {
        val coroutine = NetworkRequestCoroutine(requestProvider, controller, jj)
        coroutine.result = value
        return coroutine
    }

    override fun f(p1: Any?, p2: Any?): Any? {
        return (a(p1 as HQ?, p2 as Jj) as NetworkRequestCoroutine).o(D70.a)
    }

    // label 0 is the first run and 1 is a resume after suspension. Any other value throws.
    override fun o(outcome: Any?): Any? {
        val suspended = hk.COROUTINE_SUSPENDED
        val state = label
        val unit = D70.a
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Xl1.b(outcome)
        } else {
            Xl1.b(outcome)
            val scope = result as HQ?
            val request: NetworkRequest? = requestProvider.a()
            // Without a request the producer is closed via h(null, false) and no network callback
            // is registered.
            if (request == null) {
                val producer = scope as GQ
                producer.Y.h(null, false)
                return unit
            }
            val controller = this.controller
            val job: pn = ra1.b(scope, null, 0, CL(controller, scope, null), 3)
            val networkCallback = DL(job, scope)
            s40.a()
            vc0.b
            controller.a.registerNetworkCallback(request, networkCallback)
            val onClose = y2(controller, 5, networkCallback)
            // Set before suspending so that a resume takes the finished branch.
            label = 1
            if (sl1.a(scope, onClose, this) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
