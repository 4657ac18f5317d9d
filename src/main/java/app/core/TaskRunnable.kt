/*
 * Runs one of many small deferred jobs against a target object, with an integer type choosing the
 * job, so one Runnable class can be posted to handlers, views, executors and threads. run switches
 * on type and casts target to the class that branch expects, so a mismatched pair fails with a
 * ClassCastException. The helper methods below serve particular branches: table invalidation (14),
 * pending LiveData delivery (16), sequential executor draining (18), WebSocket writing and socket
 * closing (24) and forced release (28). A type with no branch of its own runs target as a
 * QueuedTask.
 */
package app.core

import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import java.util.LinkedHashMap
import javax.net.ssl.SSLException

/**
 * type selects the branch in run and target is cast for that branch, so callers must pair the two
 * correctly.
 */
class TaskRunnable(val type: Int, val target: Any) : Runnable {

    /**
     * Builds the WebSocket writer job, type 24, acting on the first connection.
     */
    constructor(connection: WebSocketConnection, other: WebSocketConnection) : this(24, connection)

    override fun run() {
        when (type) {
            0 -> {
                // Diffs the current semantics tree against the snapshots from the previous pass
                // and emits accessibility events for changed properties. Only nodes present in
                // both passes are diffed; nodes that appeared or vanished are not.
                val updater = target as SemanticsUpdater
                val view = updater.view
                val semanticsOwner = view.semanticsOwner
                val newNodes = LinkedHashMap<Int, SemanticsNode>()
                SemanticsTreeUtils.collectNodes(newNodes, semanticsOwner.build())

                updater.compareSubtree(view.semanticsOwner.build(), updater.previousRoot)

                val previous = updater.previousNodes
                // Only ids found in both maps are compared.
                for (id in newNodes.keys) {
                    if (!previous.containsKey(id)) continue
                    val newNode = newNodes[id]!!
                    val oldSnapshot = previous[id]

                    for ((k, value) in newNode.mergedConfig) {
                        val oldConfig = oldSnapshot!!.config
                        // A property counts as changed when its new value differs from what
                        // ConfigLookup.getOrNull returns for the old config.
                        if (value == ConfigLookup.getOrNull(oldConfig, k)) continue
                        when (k) {
                            // State and content description changes both send a type 2048 event
                            // with different subtype arguments; only the content description case
                            // passes the new value.
                            SemanticsKeys.stateDescription ->
                                SemanticsUpdater.sendEventDefault(updater, updater.virtualId(id), 2048, 64, 8)
                            SemanticsKeys.contentDescription ->
                                updater.sendEventForNode(updater.virtualId(id), 2048, 4, value as CharSequence)
                            SemanticsKeys.editableText -> {
                                // Nodes that have the setText action get a detailed text-change
                                // event. Other nodes fall back to a generic 2048 event.
                                if (newNode.mergedConfig.contains(SemanticsActionKeys.setText)) {
                                    val oldText = (oldConfig.getOrElse(
                                        SemanticsKeys.editableText,
                                        TextDefaults.oldTextFallback,
                                    ) as RichText).text
                                    val newText = (newNode.mergedConfig.getOrElse(
                                        SemanticsKeys.editableText,
                                        TextDefaults.newTextFallback,
                                    ) as RichText).text
                                    val l = oldText.length
                                    val m = newText.length
                                    // Length of the common prefix
                                    var n = 0
                                    // Worked example: old "abcde" and new "abXde" give prefix n=2
                                    // and suffix nEnd=2. The event then has fromIndex 2,
                                    // removedCount 1 and addedCount 1.
                                    val i = if (l > m) m else l
                                    while (n < i && oldText[n] == newText[n]) n++

                                    // Length of the common suffix after the prefix
                                    var nEnd = 0
                                    // Bounding the suffix by i - n keeps it from overlapping the
                                    // prefix in the shorter text. For old "aa" and new "aaa", n=2
                                    // and nEnd=0, so 0 characters are removed and 1 is added at
                                    // index 2.
                                    while (nEnd < i - n &&
                                        oldText[l - 1 - nEnd] == newText[m - 1 - nEnd]
                                    ) nEnd++

                                    val removedCount = l - nEnd - n
                                    val addedCount = m - nEnd - n

                                    val ev = updater.createEvent(updater.virtualId(id), 16)
                                    ev.fromIndex = n
                                    ev.removedCount = removedCount
                                    ev.addedCount = addedCount
                                    ev.beforeText = oldText
                                    ev.text.add(SemanticsUpdater.trimText(newText))
                                    updater.dispatchEvent(ev)
                                } else {
                                    updater.sendEventForNode(updater.virtualId(id), 2048, 2, null)
                                }
                            }
                            SemanticsKeys.textSelection -> {
                                val text = (newNode.mergedConfig.getOrElse(
                                    SemanticsKeys.editableText,
                                    TextDefaults.selectionTextFallback,
                                ) as RichText).text
                                val ev = updater.createEvent(updater.virtualId(id), 8192)
                                // The selection event carries start and end from the new selection
                                // range, with the full text length as the item count.
                                val range = newNode.mergedConfig.get(SemanticsKeys.textSelection) as SelectionRange
                                ev.fromIndex = range.start
                                ev.toIndex = range.end
                                ev.itemCount = text.length
                                ev.text.add(SemanticsUpdater.trimText(text))
                                updater.dispatchEvent(ev)
                            }
                        }
                    }
                }
                // Snapshots are rebuilt from scratch after diffing, so the next pass compares
                // against this tree. checkingForChanges is cleared only after previousNodes and
                // previousRoot hold the new state.
                previous.clear()
                for ((k, v) in newNodes) {
                    previous[k] = SemanticsSnapshot(v)
                }
                updater.previousRoot = SemanticsSnapshot(view.semanticsOwner.build())
                updater.checkingForChanges = false
            }

            1 -> {
                val scrollAnimator = target as ScrollAnimator
                // Runs once per animation frame and reposts itself at the end, until animating is
                // cleared.
                if (scrollAnimator.animating) {
                    // needsReset restarts the timeline at the current time with no stop time; this
                    // is the only place deltaTime gets set before the check below.
                    if (scrollAnimator.needsReset) {
                        scrollAnimator.needsReset = false
                        val currentAnimationTime = AnimationUtils.currentAnimationTimeMillis()
                        scrollAnimator.scroller.startTime = currentAnimationTime
                        scrollAnimator.scroller.stopTime = -1L
                        scrollAnimator.scroller.deltaTime = currentAnimationTime
                        scrollAnimator.scroller.stopValue = 0.5f
                    }

                    // Animation stops when either a stop time was set and its ramp-down has
                    // elapsed, or shouldAnimate reports false. No repost happens in that case.
                    if ((scrollAnimator.scroller.stopTime > 0 && (
                                AnimationUtils.currentAnimationTimeMillis() >
                                        scrollAnimator.scroller.stopTime + scrollAnimator.scroller.rampDownDuration)) ||
                        !scrollAnimator.shouldAnimate()
                    ) {
                        scrollAnimator.animating = false
                    } else {
                        // Sends a single cancel event to targetView on the first frame after
                        // needsCancel is set.
                        if (scrollAnimator.needsCancel) {
                            scrollAnimator.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val me = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            scrollAnimator.targetView.onTouchEvent(me)
                            me.recycle()
                        }
                        // A zero deltaTime means the reset above never ran, so no elapsed time can
                        // be measured.
                        if (scrollAnimator.scroller.deltaTime.compareTo(0L) == 0) {
                            throw RuntimeException(
                                "Cannot compute scroll delta before calling start()",
                            )
                        }
                        val currentAnimationTime = AnimationUtils.currentAnimationTimeMillis()
                        val easedProgress = scrollAnimator.scroller.valueAt(currentAnimationTime)
                        val elapsed = currentAnimationTime - scrollAnimator.scroller.deltaTime
                        scrollAnimator.scroller.deltaTime = currentAnimationTime

                        // The factor 4p - 4p² is 0 at p = 0 and at p = 1, and peaks at 1 when p =
                        // 0.5. With 16 ms elapsed, p = 0.5 and velocityY 2, the list scrolls by
                        // 32.
                        val curr = (elapsed * (easedProgress * 4.0f + -4.0f * easedProgress * easedProgress) *
                                scrollAnimator.scroller.velocityY).toInt()
                        scrollAnimator.listView.scrollListBy(curr)
                        scrollAnimator.targetView.postOnAnimation(this)
                    }
                }
            }

            2 -> {
                // Clears posted before acting. While the drag helper keeps reporting settling
                // progress it continues toward targetState; once settling stops and the state is
                // 2, it commits targetState directly.
                val holder = target as BottomSheetHolder
                holder.posted = false
                val view = holder.behavior as BottomSheetBehavior<*>
                if (com.google.android.material.bottomsheet.BottomSheetAccess.viewDragHelper(view) != null && com.google.android.material.bottomsheet.BottomSheetAccess.viewDragHelper(view)!!.continueSettling(true)) {
                    holder.continueSettlingToState(holder.targetState)
                } else if (view.state == 2) {
                    com.google.android.material.bottomsheet.BottomSheetAccess.setStateInternal(view, holder.targetState)
                }
            }

            3 -> {
                // Swallows only two exceptions, each identified by its exact message. Any other
                // NullPointerException or IllegalStateException is rethrown.
                try {
                    (target as androidx.activity.ComponentActivity).onBackPressed()
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler " +
                                    "android.app.FragmentHostCallback.getHandler()' on a null" +
                                    " object reference",
                        )
                    ) {
                        throw e
                    }
                } catch (e2: IllegalStateException) {
                    if (!TextUtils.equals(
                            e2.message,
                            "Can not perform this action after onSaveInstanceState",
                        )
                    ) {
                        throw e2
                    }
                }
            }

            4 -> {
                val holder = target as TransitionHolder
                // The view transition ends before signal completes, so anything waiting on signal
                // finds the view already released by container.
                holder.container.endViewTransition(holder.view)
                holder.signal.complete()
            }

            5 -> {
                val holder = target as DismissHolder
                holder.dismissListener.onDismiss(holder.dialog)
            }

            6 -> {
                val drawableHolder = target as androidx.appcompat.graphics.drawable.DrawableContainerCompat
                androidx.appcompat.graphics.drawable.DrawableContainerAccess.animate(drawableHolder, true)
                drawableHolder.invalidateSelf()
            }

            7 -> {
                val holder = target as DrawerHolder
                // Peeks the drawer on holder's edge: the left one when gravity is 3, otherwise the
                // drawer with gravity 5.
                val edgeSize = holder.dragHelper.edgeSize
                val gravity = holder.gravity
                val leftEdge = gravity == 3
                val drawerLayout = holder.drawerLayout
                val view: View?
                val parentLeft: Int
                if (leftEdge) {
                    view = androidx.drawerlayout.widget.DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 3)
                    // For the left drawer the target left is -width + edgeSize; width 300 and
                    // edgeSize 20 give -280, leaving 20 visible. For the right drawer it is parent
                    // width minus edgeSize, for example 1080 - 20 = 1060.
                    parentLeft = (if (view != null) -view.width else 0) + edgeSize
                } else {
                    view = androidx.drawerlayout.widget.DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, 5)
                    parentLeft = drawerLayout.width - edgeSize
                }

                // Slides only when the drawer shows less than that target and its lock mode is 0.
                // A drawer that is already showing as much, or is locked, is left alone.
                if (view != null &&
                    ((leftEdge && view.left < parentLeft) ||
                            (!leftEdge && view.left > parentLeft)) &&
                    drawerLayout.getDrawerLockMode(view) == 0
                ) {
                    val lp = view.layoutParams as androidx.drawerlayout.widget.DrawerLayout.LayoutParams
                    holder.dragHelper.smoothSlideViewTo(view, parentLeft, view.top)
                    androidx.drawerlayout.widget.DrawerLayoutAccess.setPeeking(lp, true)

                    drawerLayout.invalidate()

                    // The drawer on the opposite side is closed, animated.
                    val openDrawer = androidx.drawerlayout.widget.DrawerLayoutAccess.findDrawerWithGravity(drawerLayout, if (gravity == 3) 5 else 3)
                    if (openDrawer != null) {
                        drawerLayout.closeDrawer(openDrawer, true)
                    }

                    // A cancel event goes to every child, and the flag is set afterwards, so this
                    // block runs only while childrenCanceledTouch is false.
                    if (!androidx.drawerlayout.widget.DrawerLayoutAccess.childrenCanceledTouch(drawerLayout)) {
                        val current = SystemClock.uptimeMillis()
                        val motionEvent = MotionEvent.obtain(
                            current, current, MotionEvent.ACTION_CANCEL, 0f, 0f, 0,
                        )
                        val childCount = drawerLayout.childCount
                        for (j in 0 until childCount) {
                            drawerLayout.getChildAt(j).dispatchTouchEvent(motionEvent)
                        }
                        motionEvent.recycle()
                        androidx.drawerlayout.widget.DrawerLayoutAccess.setChildrenCanceledTouch(drawerLayout, true)
                    }
                }
            }

            8 -> {
                val toggle = target as android.widget.ListView
                androidx.appcompat.widget.AppCompatWidgetAccess.clearResolveHoverRunnable(toggle)
                androidx.appcompat.widget.AppCompatWidgetAccess.drawableStateChanged(toggle)
            }

            9 -> {
                val animatedScrollbar = target as FastScrollbar
                val animator1 = animatedScrollbar.animationState
                val animator2 = animatedScrollbar.showHideAnimator
                // State 1 cancels the running animator first and state 2 continues directly. Any
                // other state returns and leaves the scrollbar untouched.
                when (animator1) {
                    1 -> animator2.cancel()
                    2 -> {}
                    else -> return
                }
                animatedScrollbar.animationState = 3

                // Animates from the current animated value down to 0 over 500 ms, with the state
                // already recorded as 3.
                animator2.setFloatValues(
                    (animator2.animatedValue as Float).toFloat(), 0f,
                )
                animator2.duration = 500
                animator2.start()
            }

            10 -> {
                val baseFragment = target as BaseFragment
                // requireHost is called only while the fragment still has a view.
                if (baseFragment.view != null) {
                    baseFragment.requireHost()
                }
            }

            11 -> (target as androidx.fragment.app.FragmentManager).executePendingTransactions()

            12 -> {
                val task = target as CancellableTask

                task.cancel(true)
            }

            13 -> {
                val viewModelProviderFactory = target as ViewModelProviderFactory
                // getAndSet(null) takes the pending value atomically, so if two runs race, only
                // one sees it non-null and removes the callback from the handler.
                val andSet = (viewModelProviderFactory.first as DelayedCallback)
                    .pending
                    .getAndSet(null)
                if (andSet != null) {
                    (viewModelProviderFactory.second as Handler).removeCallbacks(
                        (viewModelProviderFactory.first as DelayedCallback),
                    )
                }
            }

            14 -> {
                val holder = target as InvalidationHolder
                // The read lock is held while checking and querying. compareAndSet consumes the
                // pending flag, so one pending refresh yields at most one query. The query is
                // skipped when the writable database is already in a transaction.
                val readLock = holder.database.readWriteLock
                val readLock1 = readLock.readLock()
                var set: Set<Int> = emptySet()
                readLock1.lock()
                try {
                    if (holder.ensureInitialized() &&
                        holder.pendingRefresh.compareAndSet(true, false) &&
                        !holder.database.openHelper.writableDatabase.inTransaction()
                    ) {
                        val writableDb = holder.database.openHelper.writableDatabase
                        // The query and the cleanup statement in collectInvalidatedTableIds run in
                        // one transaction, which is marked successful only if both finish.
                        writableDb.beginTransaction()
                        try {
                            set = collectInvalidatedTableIds() as Set<Int>
                            writableDb.setTransactionSuccessful()
                        } finally {
                            writableDb.endTransaction()
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Both caught exceptions leave the set empty, so no observer is notified. If
                    // compareAndSet had already run, the pending flag stays false.
                    set = emptySet()
                } catch (e2: SQLiteException) {
                    set = emptySet()
                } finally {
                    readLock1.unlock()
                }

                if (set.isEmpty()) return
                // Observers are notified under observerMap's lock, each receiving the same set of
                // table ids.
                synchronized(holder.observerMap) {
                    val iterator = holder.observerMap.iterator()
                    while (iterator.hasNext()) {
                        ((iterator.next() as Map.Entry<*, *>).value as ObserverWrapper).notifyByTableIds(set)
                    }
                }
            }

            15 -> {
                val holder = target as ResultHolder
                holder.pendingResult = null
                holder.pendingCallback = null
            }

            16 -> clearLiveDataValue()

            17 -> {
                val searchAutoComplete = target as SearchAutoComplete
                // Shows the soft input only if it was requested, then clears the request, so one
                // request shows it at most once.
                if (androidx.appcompat.widget.AppCompatWidgetAccess.hasPendingShowSoftInput(searchAutoComplete)) {
                    (searchAutoComplete.getContext().getSystemService("input_method")
                            as InputMethodManager)
                        .showSoftInput(searchAutoComplete, 0)
                    androidx.appcompat.widget.AppCompatWidgetAccess.setPendingShowSoftInput(searchAutoComplete, false)
                }
            }

            18 -> runAndReset()

            19 -> androidx.recyclerview.widget.StaggeredGridAccess.checkForGaps(target as StaggeredGridLayoutManager)

            20 -> {
                val textInputLayout = target as TextInputLayout
                val endIconView = com.google.android.material.textfield.TextInputLayoutAccess.endIconView(textInputLayout)
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }

            21 -> (target as Toolbar).showOverflowMenu()

            22 -> {
                val holder = target as MenuHolder
                val callback = holder.windowCallback
                val menu = holder.menu()
                // Item-change dispatch is paused only when the menu is a MenuBuilder. The finally
                // block resumes it even if a callback throws.
                val suspendable = if (menu is androidx.appcompat.view.menu.MenuBuilder) menu else null
                suspendable?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // The menu is left empty if either callback returns false. onPreparePanel is
                    // not called when onCreatePanelMenu returns false.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    suspendable?.startDispatchingItemsChanged()
                }
            }

            23 -> (target as DragHelper).setDragState(0)

            24 -> {
                // Names the current thread with its own id before writing.
                Thread.currentThread().name = "WebSocketWriteThread-" + Thread.currentThread().id
                try {
                    // An SSLException is reported before the engine is terminated; other
                    // IOExceptions only terminate it. The socket is closed in every case.
                    writeQueuedFrames()
                } catch (e: IOException) {
                    val webSocketConnection = target as WebSocketConnection
                    if (e is SSLException) {
                        webSocketConnection.reportError(e)
                    }
                    webSocketConnection.engine.terminate()
                } finally {
                    closeSocket()
                }
            }

            25 -> (target as ApiConnection).handlePending()

            26 -> {
                val signOutTask = target as SignOutTask
                val client = (signOutTask.connection as ApiConnection).client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }

            27 -> {
                (target as BinderClient).callback.onResult(
                    EventPayload(4),
                )
            }

            28 -> forceReleaseOnTimeout()

            else -> {
                // Any type without a branch of its own runs target as a QueuedTask.
                Thread.currentThread()
                val task = target as QueuedTask
                task.run()
            }
        }
    }

    /**
     * Reads column 0 of every row flagged invalidated = 1 into a set. Only when the built set is
     * non-empty does it execute cleanupStatement, and both null checks throw if that statement is
     * missing. Branch 14 calls it inside a transaction.
     */
    fun collectInvalidatedTableIds(): ReadOnlyLinkedSet {
        val holder = target as InvalidationHolder
        val s = ReadOnlyLinkedSet()
        holder.database.query(
            androidx.sqlite.db.SimpleSQLiteQuery(
                "SELECT * FROM room_table_modification_log WHERE invalidated = 1;",
            ),
            null,
        ).use { cursorQuery ->
            while (cursorQuery.moveToNext()) {
                s.add(cursorQuery.getInt(0))
            }
        }
        val built = SetUtils.build(s)
        if (!built.backing.isEmpty()) {
            checkNotNull(holder.cleanupStatement)
            val statement = requireNotNull(holder.cleanupStatement)
            statement.execute()
        }
        return built
    }

    /**
     * Under releaseTarget's lock, releases once if held. If it is still held afterwards, count is
     * set to 1 and releaseAll is called.
     */
    private fun forceReleaseOnTimeout() {
        val releaseTarget = target as ForceReleaseTarget
        synchronized(releaseTarget.lock) {
            if (releaseTarget.isHeld()) {
                releaseTarget.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **"
                releaseTarget.releaseOnce()
                if (releaseTarget.isHeld()) {
                    releaseTarget.count = 1
                    releaseTarget.releaseAll()
                }
            }
        }
    }

    /**
     * Takes the pending value and resets it to NOT_SET under the data lock, then delivers it with
     * setValue outside the lock. A value stored as pending after the swap stays pending for a
     * later run.
     */
    private fun clearLiveDataValue() {
        val liveData = target as androidx.lifecycle.LiveData<*>
        val any: Any?
        synchronized(androidx.lifecycle.LiveDataAccess.dataLock(liveData)) {
            any = androidx.lifecycle.LiveDataAccess.pendingData(liveData)
            androidx.lifecycle.LiveDataAccess.setPendingData(liveData, androidx.lifecycle.LiveDataAccess.NOT_SET)
        }
        androidx.lifecycle.LiveDataAccess.setValue(liveData, any)
    }

    /**
     * If draining throws an Error, workerRunningState is set back to 1 under the queue lock before
     * the Error is rethrown. Left at 4, every later drainExecutorQueue call would return at once.
     */
    private fun runAndReset() {
        try {
            drainExecutorQueue()
        } catch (e: Error) {
            val sequentialExecutor = target as SequentialExecutor
            synchronized(sequentialExecutor.queue) {
                sequentialExecutor.workerRunningState = 1
            }
            throw e
        }
    }

    /**
     * Closes the socket if there is one; an IOException from close is reported rather than thrown.
     */
    fun closeSocket() {
        try {
            (target as WebSocketConnection).socket?.close()
        } catch (e: IOException) {
            (target as WebSocketConnection).reportError(e)
        }
    }

    /**
     * Blocks on take() for each frame, writes bytes 0 until limit of its backing array, and
     * flushes after each frame.
     */
    @Throws(IOException::class)
    fun writeQueuedFrames() {
        val connection = target as WebSocketConnection
        try {
            while (!Thread.interrupted()) {
                val take = connection.engine.outQueue.take()
                val data = take.array()
                connection.outputStream.write(data, 0, take.limit())
                connection.outputStream.flush()
            }
        } catch (e: InterruptedException) {
            // Flush whatever is still queued before giving up the thread
            for (element in connection.engine.outQueue) {
                connection.outputStream.write(element.array(), 0, element.limit())
                connection.outputStream.flush()
            }
            // Queued frames are read by iteration without being removed. The interrupt status
            // cleared by the interrupted take is then restored for callers.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Claims the worker on its first pass: if workerRunningState is already 4 it returns at once,
     * otherwise it counts a run and sets the state to 4. Each pass then polls one task under the
     * queue lock and runs it outside the lock. An empty queue sets the state to 1 and returns.
     */
    fun drainExecutorQueue() {
        var flag = false
        var iterThrew = false
        try {
            while (true) {
                val rl: Runnable = synchronized((target as SequentialExecutor).queue) {
                    if (!flag) {
                        val hey = target as SequentialExecutor
                        if (hey.workerRunningState == 4) {
                            return
                        }
                        hey.workerRunCount += 1L
                        hey.workerRunningState = 4
                        flag = true
                    }
                    val polled = (target as SequentialExecutor).queue.poll() as Runnable?
                    if (polled == null) {
                        (target as SequentialExecutor).workerRunningState = 1
                        return
                    }
                    polled
                }
                // Thread.interrupted clears the flag before each task, so one task's interrupt
                // does not reach the next. iterThrew remembers whether any interrupt happened, and
                // the finally block sets the flag again.
                iterThrew = iterThrew or Thread.interrupted()
                // A RuntimeException from a task is caught so the remaining tasks still run; an
                // Error escapes to runAndReset.
                try {
                    rl.run()
                } catch (e: RuntimeException) {
                    rl.toString()
                    Logger4.log("SequentialExecutor")
                }
            }
        } finally {
            if (iterThrew) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
