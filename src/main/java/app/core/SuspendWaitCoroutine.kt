package app.core

import app.core.*

class SuspendWaitCoroutine(@JvmField val source: LS, jj: Jj?) :
    d40(2, jj), Hx {
    @JvmField
    var label = 0

    override fun a(o: Any?, jj: Jj): Jj {
        val coroutine = SuspendWaitCoroutine(source, jj)
        o as gk?
        return coroutine
    }

    // Always reports suspension, whatever o returned.
    override fun f(p1: Any?, p2: Any?): Any? {
        (a(p1, p2 as Jj) as SuspendWaitCoroutine).o(D70.a)
        return hk.COROUTINE_SUSPENDED
    }

    // The first run hands this coroutine to source.d and suspends. A resume always throws wh(0),
    // so it never completes normally.
    override fun o(outcome: Any?): Any? {
        val suspended = hk.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Xl1.b(outcome)
            throw wh(0)
        }
        Xl1.b(outcome)
        label = 1
        source.d(this)
        return suspended
    }
}
