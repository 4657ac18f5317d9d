// Stand-ins for renamed WorkManager constraint classes that TaggedWrapper's constraint role (tag 28) uses:
// the trackers (Ko0), the controller interface (Ki), the controllers (ea, AL, zL, FL), their combined
// state (ij) and the log tag holder (vc0). Written for the WorkManager 2.8 classes on the class path.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker24
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

/** The log tag of the constraint tracking. */
object vc0 {
    @JvmField
    val b: String = "WM-WorkConstraintsTrac"
}

/** A constraint: c says whether a work has it, b whether it is unmet now, a tracks whether it is met. */
interface Ki {
    fun a(constraints: Constraints?): Flow<Boolean>
    fun b(spec: WorkSpec?): Boolean
    fun c(spec: WorkSpec?): Boolean
}

/** The trackers: q the context, X charging, Y battery not low, Z network state, c0 storage not low. */
class Ko0(context: Context, executor: TaskExecutor) {
    @JvmField val q: Any = context.applicationContext
    @JvmField val X: Any = BatteryChargingTracker(context, executor)
    @JvmField val Y: Any = BatteryNotLowTracker(context, executor)
    @JvmField val Z: Any = NetworkStateTracker24(context, executor)
    @JvmField val c0: Any = StorageNotLowTracker(context, executor)
}

/**
 * A constraint read from one tracker. kind: 0 charging, 1 battery not low, 2 connected network,
 * 3 unmetered network, 4 storage not low, 5 not roaming network, 6 metered network.
 */
open class ea(private val tracker: ConstraintTracker<*>, private val kind: Int) : Ki {
    constructor(tracker: BatteryNotLowTracker) : this(tracker, 1)

    override fun c(spec: WorkSpec?): Boolean {
        val constraints = spec!!.constraints
        return when (kind) {
            0 -> constraints.requiresCharging()
            1 -> constraints.requiresBatteryNotLow()
            2 -> constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> constraints.requiredNetworkType == NetworkType.UNMETERED
            4 -> constraints.requiresStorageNotLow()
            5 -> constraints.requiredNetworkType == NetworkType.NOT_ROAMING
            else -> constraints.requiredNetworkType == NetworkType.METERED
        }
    }

    private fun met(state: Any?): Boolean {
        if (state !is NetworkState) {
            return state == true
        }
        return when (kind) {
            2 -> state.isConnected && (Build.VERSION.SDK_INT < 26 || state.isValidated)
            3 -> state.isConnected && !state.isMetered
            5 -> state.isConnected && state.isNotRoaming
            else -> state.isConnected && (Build.VERSION.SDK_INT < 26 || state.isMetered)
        }
    }

    override fun b(spec: WorkSpec?): Boolean = c(spec) && !met(tracker.state)

    @Suppress("UNCHECKED_CAST")
    override fun a(constraints: Constraints?): Flow<Boolean> = callbackFlow {
        val source = tracker as ConstraintTracker<Any?>
        val listener = object : ConstraintListener<Any?> {
            override fun onConstraintChanged(newValue: Any?) {
                trySend(met(newValue))
            }
        }
        source.addListener(listener)
        awaitClose { source.removeListener(listener) }
    }
}

class AL(tracker: ConstraintTracker<*>) : ea(tracker, 5)

class zL(tracker: ConstraintTracker<*>) : ea(tracker, 6)

/** The network request constraint; the Constraints of this WorkManager carry no NetworkRequest, so no work has it. */
class FL(@JvmField val a: ConnectivityManager) : Ki {
    /** How long a network request waits for a first callback before it counts as not met (WorkManager's 1 s). */
    @JvmField val delayMillis: Long = 1000L
    override fun a(constraints: Constraints?): Flow<Boolean> = emptyFlow()
    override fun b(spec: WorkSpec?): Boolean = false
    override fun c(spec: WorkSpec?): Boolean = false
}

/** The combined state of several constraints (kind 2): met while all of them are. */
class ij(kind: Int, flows: Array<Flow<*>>) : Flow<Boolean> by combine(flows.map {
    @Suppress("UNCHECKED_CAST")
    it as Flow<Boolean>
}, { states -> states.all { it } })
