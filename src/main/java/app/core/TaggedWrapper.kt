/*
 * Bundles many unrelated callback roles into one class. Each constructor sets tag and builds
 * target: SharedPreferences, a camera device wrapper, a list of work constraint controllers, a
 * float grid, a schema factory and others. Each callback casts target to the type its role
 * expects, so calling a method meant for another role fails with ClassCastException. The roles
 * include a messenger service connection with its fragment UI, a Drive delete reply, WebRTC SDP
 * callbacks, window inset handling and work constraint tracking. Others finish a task into a
 * CancellableContinuation or return fragment results.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.WindowInsetsCompat
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import enstone.camg.app.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.Executor
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import app.core.*

/**
 * Multi-purpose callback holder: [tag] selects the role of an instance and
 * [target] holds the object that role acts on.
 */
class TaggedWrapper : StatusReceiver, ServiceConnectionListener, androidx.activity.result.ActivityResultCallback<Any?>, r30, androidx.lifecycle.Observer<Any?>, androidx.fragment.app.FragmentResultListener, wr, BinderCall, kZ, CompletionListener, SdpObserver, P20, androidx.core.view.OnApplyWindowInsetsListener, vT, StatsHolder {
    // Fixed at construction. Among the methods shown, only onFragmentResult branches on it. The
    // others rely on target having the matching type.
    @JvmField
    val tag: Int

    // Set by every constructor except constructor(i) with tag 19, which leaves it null.
    @JvmField
    var target: Any? = null

    constructor(tag: Int, target: Any?) {
        this.tag = tag
        this.target = target
    }

    // The je argument is not read; target is the request.
    constructor(je: Je0?, request: CX?) {
        tag = 29
        target = request
    }

    // Disconnect path. bound is cleared before the button refresh, which reads
    // client.bound, so the icon turns red.
    override fun onServiceDisconnected(isConnected: Boolean) {
        val client = target as NotifierServiceClient
        // With isConnected true the messenger is dropped at once. Otherwise it stays set until
        // after the unregister bundle is sent below.
        if (isConnected) client.messenger = null
        client.bound = false
        val fragment = client.fragment as NearbyNotifierFragment
        val view = fragment.view
        // view is null when the fragment has no view. The UI refresh is then skipped and only the
        // client state changes.
        if (view != null) {
            view.findViewById<ImageButton>(R.id.remote_nearby_notifier_fragment_enable_button)!!
                .setImageResource(if (client.bound) R.drawable.circle_24_green else R.drawable.circle_24_red)
        }
        val view2 = fragment.view
        if (view2 != null) {
            // The autostart switch is disabled on every disconnect and is not re-enabled by
            // onServiceConnected.
            view2.findViewById<SwitchCompat>(R.id.remote_nearby_notifier_fragment_autostart_switch)!!.isEnabled = false
        }
        NearbyNotifierFragment.setEnabledState(fragment, false)
        // The unregister request and the connection's release and start calls happen only when isConnected
        // is false.
        if (!isConnected) {
            val bundle = Bundle()
            bundle.putString("action", "CAMG|UNREGISTER_CLIENT|REQ")
            client.send(bundle)
            client.messenger = null
            val connection = client.connection as ServiceConnector
            connection.release()
            // Release comes before start on the same connector, and the new start targets
            // NearbyBroadcasterService with the client's context.
            connection.start(0, Intent(client.context as Context, NearbyBroadcasterService::class.java))
        }
    }

    // Tag 12: Drive answered the deletion of a recording of the Drive recordings screen. The
    // row goes away; a failure shows the screen's error line (gdriveApiDeleteFilesError).
    override fun receive(event: Any?) {
        val state = (target as MenuItemActions).owner
        val fragment = state.adapter.data as DriveRecordingsFragment
        if (!(event as StatusEvent).success) {
            ConsumerDispatcher2(2, fragment).accept(LoadResult(-12))
            return
        }
        // indexOf matches by equals. If state.info is no longer in the list, index is -1 and
        // neither the list nor the adapter changes.
        val index = fragment.recordingItems.indexOf(state.info)
        if (index >= 0) {
            fragment.recordingItems.removeAt(index)
            fragment.adapter.notifyItemRemoved(index)
        }
    }

    @Throws(IOException::class)
    override fun G(stream: InputStream?) {
        (target as oZ).i.load(stream)
    }

    // Keeps the items of target for which b(tc) is true, and returns true only when none matched.
    // For example, eight items with two matches return false. The joined class names are built and
    // dropped.
    fun filterAll(tc: androidx.work.impl.model.WorkSpec?): Boolean {
        val list = ArrayList<Any?>()
        for (item in target as ArrayList<*>) {
            if ((item as Ki).b(tc)) {
                list.add(item)
            }
        }
        if (!list.isEmpty()) {
            Logger3.get()
            // Static read kept for class initialisation.
            vc0.b
            // Builds the text listing the constrained controllers; the text itself is not used.
            list.joinToString { it!!.javaClass.simpleName }
        }
        return list.isEmpty()
    }

    // Writes the interface token, the callback binder and then the request into one Parcel, and
    // sends it as transaction code 2. The receiving side reads the fields in this same order.
    override fun accept(obj: Any?, obj2: Any?) {
        val client = obj as BaseServiceClient
        val completion = obj2 as ResultCallback2
        val callback = ResultReceiverStub(completion, 0)
        val service = client.getService() as RemoteBinder
        val request = target as CX
        val parcel: Parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(callback)
        ParcelUtil.writeParcelable(parcel, request)
        service.transact(parcel, 2)
    }

    override fun reportConnectionStats(x: ResolutionPicker?) {
        var localAddr: String? = null
        if (x != null) {
            // The local address is the second element of the holder. A null stats object or null
            // holder entry falls back to the placeholder below.
            val localAddress = x.getHolder().second as CandidateStats?
            if (localAddress != null) {
                localAddr = localAddress.address
            }
        }
        if (localAddr == null) {
            localAddr = "<no-local-addr>"
        }
        val jSONObject = JSONObject()
        try {
            jSONObject.put("localAddr", localAddr)
        } catch (ignored: JSONException) {
        }
        val connection = (target as RtcConnection).peerWrapper
        // With no connection in peerWrapper the ping is skipped.
        if (connection != null) {
            // The ping carries only localAddr, for example {"localAddr":"<no-local-addr>"} when no
            // address was found.
            connection.sendRequest("ping", jSONObject, MN(), qv(8), 60000)
        }
    }

    // Sets messenger and bound before sending the register request and before the icon refresh.
    // The refresh reads client.bound, so the icon turns green.
    override fun onServiceConnected(service: IBinder?) {
        val messenger = Messenger(service)
        val client = target as NotifierServiceClient
        client.messenger = messenger
        client.bound = true
        val bundle = Bundle()
        bundle.putString("action", "CAMG|REGISTER_CLIENT|REQ")
        client.send(bundle)
        val fragment = client.fragment as NearbyNotifierFragment
        val view = fragment.view
        if (view != null) {
            view.findViewById<ImageButton>(R.id.remote_nearby_notifier_fragment_enable_button)!!
                .setImageResource(if (client.bound) R.drawable.circle_24_green else R.drawable.circle_24_red)
        }
    }

    // Runs only for a non-null LifecycleOwner, and only when showsDialog is set on the dialog fragment.
    override fun onChanged(view: Any?) {
        if (view as androidx.lifecycle.LifecycleOwner? != null) {
            val dialogFragment = target as androidx.fragment.app.DialogFragment
            if (dialogFragment.showsDialog) {
                val contentView: View = dialogFragment.requireView()
                // The content view must not already sit in a container. setContentView would give
                // it a second parent, so this case throws instead.
                if (contentView.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    // The log check only builds a string that is dropped; it does not affect the
                    // dialog.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        java.util.Objects.toString(dialog)
                    }
                    dialog.setContentView(contentView)
                }
            }
        }
    }

    // Removes the first pendingDownloads entry equal to owner.download and reports a one-item removal
    // at that index to the dialog's adapter. With no match nothing changes.
    override fun d(result: Boolean) {
        var index = 0
        var owner: DownloadIconClickListener
        while (true) {
            val holder = target as hy
            // The loop re-reads the list size on every pass, and returns without changes once
            // every index has been checked.
            if (index >= ((holder.b.adapter as RecordingsAdapter).data as DownloadPendingDialog).pendingDownloads.size) {
                return
            }
            owner = holder.b
            if ((((owner.adapter as RecordingsAdapter).data as DownloadPendingDialog).pendingDownloads[index] as CacheKey).equals(owner.download as CacheKey)) {
                break
            }
            index++
        }
        ((owner.adapter as RecordingsAdapter).data as DownloadPendingDialog).pendingDownloads.removeAt(index)
        ((owner.adapter as RecordingsAdapter).data as DownloadPendingDialog).adapter.notifyItemRangeRemoved(index, 1)
    }

    // Passes no runnable and no executor; dispatchOn forwards both values unchanged.
    fun dispatch() {
        (target as TaggedHolder4).enqueueOrRun(null, null)
    }

    fun dispatchOn(obj: Runnable?, executor: Executor?) {
        (target as TaggedHolder4).enqueueOrRun(obj, executor)
    }

    fun findProvider(i: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    override fun get(): Any? {
        return target
    }

    // Synchronised on this, the same monitor the Context constructor uses for its emptiness check.
    // commit writes the cleared file before returning.
    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    override fun onActivityResult(obj: Any?) {
        val activityResult = obj as androidx.activity.result.ActivityResult
        val fragment = target as CloudSettingsFragment
        // The flag is cleared before the result is read, so it resets even when the sign-in task
        // fails.
        fragment.googleActivityOpen = false
        val task = Ph1.b(activityResult.data)
        try {
            val account = task.get(ApiError::class.java) as GoogleSignInAccount?
            CloudSettingsFragment.sendCloudCredentials(fragment, account!!)
        } catch (e: ApiError) {
            e.status.statusCode
            // An ApiError raised while reading the task goes to showApiError instead of sendCloudCredentials.
            CloudSettingsFragment.showApiError(fragment, e)
        }
    }

    fun findFactory(i: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    // Lays out the view in delegate.s0 below the system top inset and keeps a status guard view in
    // delegate.A0, sized to the same top margin. When the guard is shown and delegate.F0 is false,
    // the top inset is consumed (set to 0) for the views below. The possibly rebuilt insets are
    // then passed to view.onApplyWindowInsets, and its answer is returned when it differs.
    override fun onApplyWindowInsets(view: View, dc: WindowInsetsCompat): WindowInsetsCompat {
        var result = dc
        // topInset keeps the incoming value. It is compared with newTopInset at the end to decide
        // whether the insets are rebuilt.
        val topInset = dc.systemWindowInsetTop
        val delegate = target as s4
        var newTopInset = dc.systemWindowInsetTop
        val showStatusGuard: Boolean
        val actionModeView = delegate.s0
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.s0.layoutParams as ViewGroup.MarginLayoutParams
            val changed: Boolean
            if (delegate.s0.isShown) {
                // The two Rects are created once, on the first shown pass, and reused by later
                // calls.
                if (delegate.a1 == null) {
                    delegate.a1 = Rect()
                    delegate.b1 = Rect()
                }
                val rect = delegate.a1
                val rect2 = delegate.b1
                rect.set(dc.systemWindowInsetLeft, dc.systemWindowInsetTop, dc.systemWindowInsetRight, dc.systemWindowInsetBottom)
                val subDecor = delegate.y0
                if (Build.VERSION.SDK_INT >= 29) {
                    Ga0.a
                    Ca0.a(subDecor, rect, rect2)
                } else {
                    // Below API 29, reflection looks up View.computeFitSystemWindows once, marks
                    // the attempt in Ga0.a and caches the method in Ga0.b. When no method is
                    // available, rect keeps the raw insets.
                    if (!Ga0.a) {
                        Ga0.a = true
                        try {
                            val found = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            Ga0.b = found
                            if (!found.isAccessible) {
                                Ga0.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                        }
                    }
                    val method: Method? = Ga0.b
                    if (method != null) {
                        try {
                            method.invoke(subDecor, rect, rect2)
                        } catch (e: Exception) {
                        }
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(delegate.y0)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                val rootRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                // The margins are written only when they differ. changed then triggers the
                // layoutParams reassignment further down, which requests a new layout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    changed = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    changed = true
                }
                val context = delegate.h0
                // The guard is created only the first time the top is positive. It starts GONE (8)
                // with MATCH_PARENT width (-1), a height equal to the top margin and gravity 51
                // (TOP or LEFT). For example, a top of 63 gives a guard 63 pixels high.
                if (top > 0 && delegate.A0 == null) {
                    val guard = View(context)
                    delegate.A0 = guard
                    guard.visibility = 8
                    val layoutParams2 = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    layoutParams2.leftMargin = rootLeft
                    layoutParams2.rightMargin = rootRight
                    delegate.y0.addView(delegate.A0, -1, layoutParams2)
                } else {
                    val statusGuard = delegate.A0
                    if (statusGuard != null) {
                        val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // Later passes resize the existing guard to the current top margin and
                        // root side insets, touching its params only on a change.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.A0.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = delegate.A0
                showStatusGuard = statusGuard != null
                // The colour is chosen only while the guard is not yet VISIBLE (0). The
                // light-status-bar flag 0x2000 selects the light guard colour.
                if (showStatusGuard && statusGuard.visibility != 0) {
                    val guard = delegate.A0
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                            androidx.core.content.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            androidx.core.content.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                if (!delegate.F0 && showStatusGuard) {
                    newTopInset = 0
                }
            } else {
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0
                    changed = true
                } else {
                    changed = false
                }
                showStatusGuard = false
            }
            if (changed) {
                delegate.s0.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val statusGuard = delegate.A0
        if (statusGuard != null) {
            // VISIBLE (0) when the guard should show, otherwise GONE (8).
            statusGuard.visibility = if (showStatusGuard) 0 else 8
        }
        // Insets are rebuilt only when the top value changed. The builder picks its
        // implementation by SDK level.
        if (topInset != newTopInset) {
            val left = dc.systemWindowInsetLeft
            val right = dc.systemWindowInsetRight
            val bottom = dc.systemWindowInsetBottom
            val builder = WindowInsetsCompat.Builder(dc)
            builder.setSystemWindowInsets(androidx.core.graphics.Insets.of(left, newTopInset, right, bottom))
            result = builder.build()
        }
        val insets: WindowInsets? = result.toWindowInsets()
        if (insets != null) {
            val applied: WindowInsets = view.onApplyWindowInsets(insets)
            // The result is replaced only when the view returns insets not equal to the ones it
            // was given.
            if (applied != insets) {
                result = WindowInsetsCompat.toWindowInsetsCompat(applied, view)
            }
        }
        return result
    }

    // Indexes row first and then column. An out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    fun getFloatAt(row: Int, col: Int): Float {
        val rows = target as Array<CompositeHolder>
        return (rows[row].data as Array<Float>)[col]
    }

    override fun m(obj: Any?): ValueWrapper {
        val task: ValueWrapper
        // A null argument yields Options.forResult(null) without touching target.
        if (obj as j00? == null) {
            task = Options.forResult(null)
        } else {
            val owner = target as vk
            val first = xk.a(owner.e)
            val e = owner.e
            // The two values are put in a list in this order and passed to a70.j, whose result is
            // returned.
            task = a70.j(Arrays.asList(first, (e.m as Lu).l(null, (e.e as zQ0).q as jl)))
        }
        return task
    }

    val isOpen: Boolean
        get() {
            val rn = target as ConstraintSolver
            // Read under rn.metrics so it sees the value last written under the same lock.
            synchronized(rn.metrics) {
                return rn.dirty
            }
        }

    // Always returns false; findProvider and findFactory likewise always return null.
    fun handleCommand(command: Int, arg0: Int, arg1: Bundle?): Boolean {
        return false
    }

    override fun onCreateFailure(str: String?) {
    }

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
    }

    override fun onSetFailure(str: String?) {
        PeerSession2.instanceCount
    }

    override fun onSetSuccess() {
        // Posts DispatchRunnable(18, this) to the camera session's handler, so the follow-up runs
        // on that handler's thread rather than in this callback.
        PeerSession2.instanceCount
        (target as CameraSession).handler.post(DispatchRunnable(18, this))
    }

    // Stores jo in the owner first, then builds one Xp per entry from its e and d values. One KP
    // holding the full list is made, and that same KP is passed to each entry's c.l. Building the
    // list in a separate first pass means every entry receives all entries.
    fun updateRequests(jo: DeviceInfo) {
        val owner = target as XU
        owner.L = jo
        val list = ArrayList<Xp>()
        val entries = owner.x as List<WU>
        for (entry in entries) {
            list.add(Xp(entry.e, entry.d))
        }
        val kp = KP(6, jo, list, false)
        for (entry in entries) {
            entry.c.l(kp)
        }
    }

    override fun onFragmentResult(str: String, bundle: Bundle) {
        // Only tags 8 and 14 have their own branch. Any other tag treats target as RemoteDeviceFragment.
        when (tag) {
            8 -> {
                // A missing uri or headers entry yields null, and that null is put into the new
                // fragment's arguments as it is.
                val uri = BundleReader.getParcelable(bundle, "uri", Uri::class.java) as Uri?
                val headers = BundleReader.getSerializable(bundle, "headers", HashMap<Any?, Any?>().javaClass) as HashMap<*, *>?
                val dialog: BaseFragment = VideoPlayerFragment2()
                val arguments = Bundle()
                arguments.putParcelable("uri", uri)
                arguments.putSerializable("headers", headers)
                dialog.setArguments(arguments)
                (target as adm).showFragment(dialog)
            }
            14 -> (target as al).refresh()
            else -> {
                val enabled = bundle.getBoolean("en")
                RemoteDeviceFragment.setFullscreen(target as RemoteDeviceFragment, enabled)
            }
        }
    }

    // The value comes between row and column here, unlike the order of getFloatAt.
    fun setFloatAt(row: Int, value: Float, col: Int) {
        val rows = target as Array<CompositeHolder>
        (rows[row].data as Array<Float>)[col] = value
    }

    override fun onTaskComplete(cm: ValueWrapper) {
        val exception = cm.exception
        // An exception takes priority. Otherwise canceled selects cancel(null) over delivering the result with
        // resumeWith.
        if (exception == null) {
            if (cm.canceled) {
                (target as kotlinx.coroutines.CancellableContinuation<Any?>).cancel(null)
            } else {
                (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(kotlin.Result.success(cm.result))
            }
        } else {
            (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(kotlin.Result.failure(exception))
        }
    }

    // Keeps the items of target for which c(spec) is true and asks each for a flow from
    // spec.constraints. It passes them in match order to ij(2, ...), and distinctUntilChanged
    // drops a value equal to the previous one. With no matches an empty array is passed.
    fun track(spec: androidx.work.impl.model.WorkSpec): Flow<*> {
        val list = ArrayList<Ki>()
        for (item in target as ArrayList<*>) {
            if ((item as Ki).c(spec)) {
                list.add(item)
            }
        }
        val flows = ArrayList<Flow<*>>(list.size)
        for (ki in list) {
            flows.add(ki.a(spec.constraints))
        }
        val array = flows.toList().toTypedArray()
        return ij(2, array).distinctUntilChanged()
    }

    constructor(zrVar: QuirkRegistry) {
        tag = 11
        // target is null when the registry has no CaptureSessionOnClosedNotCalledQuirk.
        target = zrVar.find(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    // Tag 27 takes the application's restrictionManager. Every other tag opens the preferences
    // file and checks for a marker file in noBackupFilesDir. Non-empty preferences are cleared
    // only when createNewFile really creates the marker, so the clear runs at most once per
    // marker.
    constructor(context: Context, i: Int) {
        tag = i
        when (i) {
            27 -> target = (context.applicationContext as BaseApplication).restrictionManager
            else -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                clearPreferences()
                            }
                        }
                    } catch (e: IOException) {
                        // On an IOException the preferences are left as they are; the message is
                        // only read when logging is enabled.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            e.message
                        }
                    }
                }
            }
        }
    }

    constructor(cameraDevice: CameraDevice?, handler: Handler?) {
        tag = 4
        val i = Build.VERSION.SDK_INT
        // API 28 and up needs a non-null camera device (requireNonNull throws otherwise) and takes
        // no handler. Older levels wrap the handler in NearbyNotifierState.
        if (i >= 28) {
            target = td(java.util.Objects.requireNonNull(cameraDevice), null)
        } else if (i >= 24) {
            target = sd(cameraDevice, NearbyNotifierState(4, handler))
        } else if (i >= 23) {
            target = rd(cameraDevice, NearbyNotifierState(4, handler))
        } else {
            target = ObjectWrapper(cameraDevice, NearbyNotifierState(4, handler))
        }
    }

    // Tag 28 builds the constraint controller list. sharedTracker feeds four of them. The network
    // request controller exists only on API 28 and up, and listOfNotNull drops the null below
    // that. The list therefore has 8 entries on API 28 and up and 7 below.
    constructor(ko: Ko0) {
        tag = 28
        val primaryController = ea(ko.X as ConstraintTracker<*>, 0)
        val stateController = ea(ko.Y as androidx.work.impl.constraints.trackers.BatteryNotLowTracker)
        val secondaryController = ea(ko.c0 as ConstraintTracker<*>, 4)
        val sharedTracker = ko.Z as ConstraintTracker<*>
        val sharedController = ea(sharedTracker, 2)
        val sharedAltController = ea(sharedTracker, 3)
        val trackingController = AL(sharedTracker)
        val observingController = zL(sharedTracker)
        val networkRequestController: FL? = if (Build.VERSION.SDK_INT >= 28) {
            vc0.b
            val context = ko.q as Context
            // The string is the connectivity service name, so the cast to ConnectivityManager
            // matches what getSystemService returns.
            val systemService = context.getSystemService("connectivity")
            FL(systemService as ConnectivityManager)
        } else {
            null
        }
        target = listOfNotNull(
            *arrayOf<Ki?>(
                primaryController, stateController, secondaryController, sharedController,
                sharedAltController, trackingController, observingController, networkRequestController
            )
        )
    }

    // Tag 1 picks l0 or k0 by API 26 and passes this instance. Tag 19 leaves target null, and
    // every other tag builds the schema chain below.
    constructor(i: Int) {
        tag = i
        when (i) {
            1 -> target = if (Build.VERSION.SDK_INT >= 26) {
                l0(this)
            } else {
                k0(this)
            }
            19 -> {
            }
            else -> {
                var factory: Schema
                try {
                    // The factory is loaded by name. Any failure to find or call getInstance falls
                    // back to FALLBACK_FACTORY rather than failing construction.
                    factory = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as Schema
                } catch (e: Exception) {
                    factory = FALLBACK_FACTORY
                }
                // Schemas.DEFAULT comes first, ahead of the loaded or fallback factory.
                val factories = arrayOf<Schema>(Schemas.DEFAULT, factory)
                val dgVar = CompositeSchema(18, factories)
                TextEncodings.DEFAULT_CHARSET
                target = dgVar
            }
        }
    }

    // Tag 15 builds a rows-by-columns grid of CompositeHolder(columns, 9). Zero rows gives an
    // empty array, and a negative count throws NegativeArraySizeException.
    constructor(rows: Int, columns: Int) {
        tag = 15
        val xv0Arr = arrayOfNulls<CompositeHolder>(rows)
        for (index in 0 until rows) {
            xv0Arr[index] = CompositeHolder(columns, 9)
        }
        target = xv0Arr
    }

    constructor(source: vk?, s: String?) {
        tag = 6
        // The string argument is not read.
        target = source
    }

    constructor(xc: ApiInfo) {
        tag = 18
        // Loads the settings store into xc.preferences first, like the other ApiInfo readers; the
        // callers pass a freshly made ApiInfo.
        xc.load()
        val settings = xc.preferences as AppSettings
        // settings is read only after load, so the holder wraps the freshly loaded preferences.
        target = TaggedHolder4(settings)
    }

    companion object {
        // Used when DescriptorMessageInfoFactory cannot be loaded.
        @JvmField
        val FALLBACK_FACTORY: KeySchema = KeySchema(1, 0.toByte())
    }
}
