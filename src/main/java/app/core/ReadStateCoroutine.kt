/*
 * Writes value into the session preferences store as a two-state suspend lambda. At state 0 the
 * store is fetched from the property delegate for store.context. The lambda then calls update with
 * a PreferencesEdit that wraps a KeyedStoreAction for value, and suspends if update does. State 1
 * only rethrows a failed outcome.
 */
package app.core

import android.content.Context

import java.io.IOException

import app.core.*

class ReadStateCoroutine(
    @JvmField val store: SessionDatastore,
    @JvmField val value: String?,
    jj: Continuation?
) :
    FunctionImpl(2, jj), Combiner {
    // 0 before the update starts and 1 after it suspended. Other values on resume throw.
    @JvmField
    var label = 0

    override fun create(o: Any?, jj: Continuation): Continuation {
        // The scope argument o is not kept, and each call gets a new instance with label 0.
        return ReadStateCoroutine(store, value, jj)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeOwner?, p2 as Continuation) as ReadStateCoroutine).invokeSuspend(SurfaceResult.INSTANCE)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An IOException from the update or on resume is swallowed, and the coroutine still
        // returns SurfaceResult.INSTANCE.
        try {
            if (state != 0) {
                ResultChecks.throwIfFailure(outcome)
            } else {
                ResultChecks.throwIfFailure(outcome)
                SessionDatastore.COMPANION
                val context: Context = store.context
                // The store comes from the first delegated property of the companion, resolved
                // against the context held by store.
                val dataStore = SessionDatastore.dataStore.getValue(context, SessionDatastore.Companion.delegatedProperties[0]) as ValueStore
                val transform = KeyedStoreAction(value, null)
                // Set before update, so a resume after suspension goes through the state-1 branch.
                label = 1
                if (dataStore.update(PreferencesEdit(transform, null), this) === suspended) {
                    return suspended
                }
            }
        } catch (e: IOException) {
            // Only the message string is built, and it is dropped.
            e.toString()
        }
        return SurfaceResult.INSTANCE
    }
}
