package app.core

import android.content.Context

import java.io.IOException

import app.core.*

class ReadStateCoroutine(
    @JvmField val store: HZ,
    @JvmField val value: String?,
    jj: Jj?
) :
    d40(2, jj), Hx {
    @JvmField
    var label = 0

    override fun a(o: Any?, jj: Jj): Jj {
        return ReadStateCoroutine(store, value, jj)
    }

    override fun f(p1: Any?, p2: Any?): Any? {
        return (a(p1 as gk?, p2 as Jj) as ReadStateCoroutine).o(D70.a)
    }

    // label 0 starts the update and 1 resumes after it. Any other value throws.
    override fun o(outcome: Any?): Any? {
        val suspended = hk.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An IOException from the update or on resume is swallowed, and the coroutine still
        // returns D70.a.
        try {
            if (state != 0) {
                Xl1.b(outcome)
            } else {
                Xl1.b(outcome)
                HZ.e
                val context: Context = store.a
                val dataStore = HZ.f.a(context, CZ.a[0]) as OW
                val transform = FZ(value, null)
                // Set before the call so that a later resume skips a second update.
                label = 1
                if (dataStore.c(PP(transform, null), this) === suspended) {
                    return suspended
                }
            }
        } catch (e: IOException) {
            e.toString()
        }
        return D70.a
    }
}
