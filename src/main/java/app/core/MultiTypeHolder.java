/*
 * Bundles many unrelated callbacks and helpers behind one object whose behavior depends on what
 * target holds. The constructors fix kind and target. Most instance methods cast target to the
 * type they need, so calling a method on a holder built around another type fails with
 * ClassCastException. kind itself is read only in onResult, where it picks the fragment result
 * action. The static lock guards the two lazily created shared holders, and several methods
 * delegate to DialogUtils, passing this holder.
 */
package app.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.sun.mail.util.LineInputStream;

import enstone.camg.app.R;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

import org.webrtc.MediaStreamTrack;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public final class MultiTypeHolder implements ViewCollection, CameraConfig, ResultProvider, LayoutHost, ListenerHost, ScrollHost, StatsCallback, BinderConsumer, SdpObserver, CursorSource, ShareRemoveCallback, ActionSink, androidx.fragment.app.FragmentResultListener {
    /**
     * Guards creation of both shared holders: instance is double-checked around it, and
     * looperHandler is read and written only while this lock is held.
     */
    public static final Object lock = new Object();
    public static MultiTypeHolder looperHandler;
    public static volatile MultiTypeHolder instance;
    public final int kind;
    public final Object target;

    public MultiTypeHolder(Looper looper) {
        // Kind 1 wraps a ThreadHandler bound to the given looper; getLooperHandler builds one on
        // its own background thread.
        this.kind = 1;
        ThreadHandler handler = new ThreadHandler(looper, 1, false);
        Looper.getMainLooper();
        target = handler;
    }

    public MultiTypeHolder(TextView textView) {
        this.kind = 10;
        this.target = new TextViewWrapper(textView);
    }

    /**
     * Kind 11: the client is null when no provider matches the uri, and close and queryUri both
     * check for that before use.
     */
    public MultiTypeHolder(Context context, Uri uri) {
        this.kind = 11;
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        this.target = client;
    }

    /**
     * Kind 5 gets the lock-guarded slot that execute fills with its executor. Kind 23 gets the
     * insertion-ordered map used by removeByWorkSpecId, removeById and getOrCreate. Every other
     * kind gets a HashSet that snapshot exposes.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                Object lock = new Object();
                this.target = new SynchronizedHolder(lock);
                break;
            case 23:
                this.target = new LinkedHashMap();
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    /**
     * Initializes the config keys before any flag is read. When the async feature and the preload
     * flag are both on, loading is handed to ExecutorHolder.executor as a ContextTask and the
     * method returns. Otherwise the banner is loaded on the calling thread, which needs callback
     * to also be an EventHandler.
     */
    public static void warmUp(Context context, AdConfig adConfig, LoadCallback callback) {
        ConfigKeys.init(context);
        if (FeatureFlags.ASYNC_ENABLED.get()) {
            ConfigFlag preLoadFlag = ConfigKeys.PRELOAD_ASYNC;
            if ((Boolean) FlagRegistry.defaults.store.get(preLoadFlag)) {
                ExecutorHolder.executor.execute(new ContextTask(context, adConfig, callback, 9, false));
                return;
            }
        }
        TaggedHolder4 adLoader = new TaggedHolder4(context, 0, adConfig.config);
        adLoader.loadBannerAd((EventHandler) callback);
    }

    /**
     * The shared holder whose target is a MainThreadHandler, created on first call (kind 6).
     * MainThreadExecutor posts its tasks through it.
     */
    public static MultiTypeHolder getInstance() {
        // Reading the volatile field once into a local lets the common path skip the lock. The
        // second check under the lock stops two racing first callers from each creating a holder.
        MultiTypeHolder holder = instance;
        if (holder == null) {
            synchronized (lock) {
                holder = instance;
                if (holder == null) {
                    holder = new MultiTypeHolder(6, new MainThreadHandler(Looper.getMainLooper()));
                    instance = holder;
                }
            }
        }
        return holder;
    }

    public static MultiTypeHolder getLooperHandler() {
        synchronized (lock) {
            if (looperHandler == null) {
                // Only the first call starts the thread; its name and priority 9 are passed
                // straight to HandlerThread.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // getLooper waits until the new thread has created its looper, so the looper is
                // ready when the holder's handler is built.
                Looper looper = handlerThread.getLooper();
                looperHandler = new MultiTypeHolder(looper);
            }
            return looperHandler;
        }
    }

    public static MultiTypeHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        // Kind 2 wraps an accessibility collection item describing a cell at the given row and
        // column, with its spans and its heading and selected states.
        AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected);
        return new MultiTypeHolder(2, info);
    }

    public static ValueWrapper submitAsync(Callable callable) {
        // The callable goes into a CallableCompletionTask tied to a fresh ResultCallback2 and runs
        // through MainThreadExecutor. The caller receives that callback's task rather than the
        // callable's value.
        ResultCallback2 source = new ResultCallback2();
        CallableCompletionTask task = new CallableCompletionTask(callable, 8, source);
        final MainThreadExecutor mainThreadExecutor = MainThreadExecutor.INSTANCE;
        mainThreadExecutor.execute(task);
        return source.task;
    }

    @Override
    public final Set collectKeys(OptionKey optionKey) {
        return DialogUtils.collectKeys(this, optionKey);
    }

    @Override
    public View childAt(int i) {
        // Holders wrapping a ModuleHost answer childAt, count, available, topOf and bottomOf from
        // it.
        return ((ModuleHost) this.target).getChildView(i);
    }

    @Override
    public Object evaluate(OptionKey optionKey, OptionPriority priority) {
        return DialogUtils.evaluate(this, optionKey, priority);
    }

    @Override
    public final Set entries() {
        return DialogUtils.entries(this);
    }

    /**
     * Reads a provider list line by line until the end of the stream. A line is skipped when # is
     * its very first character or when it is blank after trimming. Other lines are split on ';'
     * into key=value tokens. The keys protocol, type, class, vendor and version are kept, unknown
     * keys are ignored, and a repeated key overwrites the earlier value.
     */
    @Override
    public void readProviders(InputStream is) throws IOException {
        MailProviderList registry = (MailProviderList) this.target;
        registry.getClass();
        ProviderEntry providerEntry;
        LineInputStream lin = new LineInputStream(is);
        while (true) {
            String mailOrProvider = lin.readLine();
            if (mailOrProvider == null) {
                break;
            }
            if (!mailOrProvider.startsWith("#")) {
                if (mailOrProvider.trim().length() != 0) {
                    StringTokenizer st = new StringTokenizer(mailOrProvider, ";");
                    String protocol = null;
                    String className = null;
                    ProviderType protocolType = null;
                    String vendor = null;
                    String version = null;
                    while (st.hasMoreTokens()) {
                        String entry = st.nextToken().trim();
                        // The value is everything after the first '=', so a value may itself
                        // contain '='.
                        int i = entry.indexOf("=");
                        if (entry.startsWith("protocol=")) {
                            protocol = entry.substring(i + 1);
                        } else if (entry.startsWith("type=")) {
                            String s = entry.substring(i + 1);
                            // type matches store or transport in any letter case. Any other value
                            // leaves protocolType null, and the line is later rejected.
                            if (s.equalsIgnoreCase("store")) {
                                protocolType = ProviderType.STORE;
                            } else {
                                if (s.equalsIgnoreCase("transport")) {
                                    protocolType = ProviderType.TRANSPORT;
                                }
                            }
                        } else if (entry.startsWith("class=")) {
                            className = entry.substring(i + 1);
                        } else if (entry.startsWith("vendor=")) {
                            vendor = entry.substring(i + 1);
                        } else if (entry.startsWith("version=")) {
                            version = entry.substring(i + 1);
                        }
                    }
                    // An entry needs a type plus a non-empty protocol and class; vendor and
                    // version may be null. For example, protocol=imap; type=store; class=a.B is
                    // added with a null vendor and version, while a line without class= is logged
                    // as bad.
                    if (protocolType != null) {
                        if (protocol != null) {
                            if (className != null) {
                                if (protocol.length() > 0) {
                                    if (className.length() > 0) {
                                        providerEntry = new ProviderEntry(protocolType, protocol, className, vendor, version);
                                        registry.add(providerEntry);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    Level level = Level.CONFIG;
                    // A rejected line is only logged at CONFIG, and parsing continues with the
                    // next line.
                    registry.logger.log(level, "Bad provider entry: {0}", mailOrProvider);
                }
            }
        }
    }

    @Override
    public int count() {
        return ((ModuleHost) this.target).getChildCount();
    }

    @Override
    public final int bottomOf(View child) {
        ChildLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
        ((ModuleHost) this.target).getClass();
        // Outer bottom edge: bottom plus the child's bottom inset plus its bottom margin, e.g. 200
        // + 8 + 12 = 220.
        return (child.getBottom() + ((ChildLayoutParams) child.getLayoutParams()).insets.bottom) + layoutParams.bottomMargin;
    }

    /**
     * Kind 5 (the shared ads executor of ExecutorHolder): runs the task on one background thread,
     * created on first use and kept in the SynchronizedHolder of target.
     */
    public void execute(Runnable runnable) {
        SynchronizedHolder holder = (SynchronizedHolder) this.target;
        java.util.concurrent.Executor executor;
        // The executor is looked up, and created on first use, under holder.lock, so concurrent
        // first callers share one executor. The task is submitted after the lock is released.
        synchronized (holder.lock) {
            executor = (java.util.concurrent.Executor) holder.value;
            if (executor == null) {
                executor = java.util.concurrent.Executors.newSingleThreadExecutor();
                holder.value = executor;
            }
        }
        executor.execute(runnable);
    }

    /**
     * The caller must already hold the solver's ReentrantLock, which is released first; unlock
     * throws IllegalMonitorStateException otherwise.
     */
    public void setPending(boolean pending) {
        ((ReentrantLock) ((ConstraintSolver) this.target).lock).unlock();
        ConstraintSolver solver = (ConstraintSolver) this.target;

        // dirty is written under the metrics monitor.
        synchronized (((ConstraintSolver) this.target).metrics) {
            solver = (ConstraintSolver) this.target;
            solver.dirty = pending;
        }
        ((Handler) solver.workList).removeCallbacksAndMessages(null);
        ConstraintSolver solver2 = (ConstraintSolver) this.target;
        // Every pending callback and message on workList has been cleared by now. A new SolverTask
        // is queued only when scheduled is set, to run 5000 ms after now; for example, a call at
        // uptime 1000 schedules it for 6000.
        if (!solver2.scheduled) {
            return;
        }
        SolverTask task = new SolverTask(solver2, 1);
        Object handler = solver2.workList;
        long uptimeMillis = SystemClock.uptimeMillis();
        ((Handler) handler).postAtTime(task, null, uptimeMillis + 5000L);
    }

    @Override
    public boolean contains(OptionKey optionKey) {
        return DialogUtils.contains(this, optionKey);
    }

    public Set snapshot() {
        // Returns a read-only view of the live set, not a copy. The lock is held only while the
        // view is made, so later reads see changes made after this call.
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    public void verifyConfig() {
        // Fails with ClassCastException whenever getConfig, which always gives
        // OptionsFactory.DEFAULT, carries a SESSION_PROCESSOR option.
        if (getConfig().retrieveOption(CameraConfig.SESSION_PROCESSOR, null) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public AdQueryResult getResult() throws Exception {
        // Requests a BANNER ad with the client's own context and an empty Bundle, then blocks on
        // the future until it completes. Failures and interruption surface as the exceptions that
        // future.get throws.
        return (AdQueryResult) ((AdRequestClient) this.target).requestAd(
                ((AdRequestClient) this.target).context, null,
                "BANNER", null, null, 0,
                null, new Bundle(), null
        )
                .future.get();
    }

    @Override
    public Object getValue(OptionKey optionKey) {
        return DialogUtils.getValue(this, optionKey);
    }

    @Override
    public void accept(Object binderHolder, Object consumer) throws android.os.RemoteException {
        BaseServiceClient binderHolder2 = (BaseServiceClient) binderHolder;
        ResultCallback2 target2 = (ResultCallback2) consumer;
        // The caller's ResultCallback2 is wrapped in a ResultReceiverStub (kind 1), which travels
        // in the request.
        ResultReceiverStub stub = new ResultReceiverStub(target2, 1);
        RemoteBinder proxy = (RemoteBinder) binderHolder2.getService();
        SessionBinder target = (SessionBinder) this.target;
        // The parcel is written in a fixed order: the interface token, the callback stub, the
        // SessionBinder held in target, then a null binder. It is sent as transaction code 2, and
        // the receiving side reads the fields back in that same order.
        Parcel dataParcel = Parcel.obtain();
        dataParcel.writeInterfaceToken(proxy.descriptor);
        ParcelUtil.writeInterface(dataParcel, stub);
        ParcelUtil.writeParcelable(dataParcel, target);
        dataParcel.writeStrongBinder(null);
        proxy.transact(dataParcel, 2);
    }

    @Override
    public void attachVideoSinks(ConnectionEvent event) {
        CameraSession target = (CameraSession) this.target;
        RtcConnection rtcConnection = target.connection;
        // Runs only when the connection has a web socket client; otherwise nothing changes.
        if (rtcConnection.webSocketClient != null) {
            // Cancels anything still posted under connectToken before the state moves on.
            rtcConnection.handler.removeCallbacksAndMessages(rtcConnection.connectToken);
            AtomicInteger instanceCount = RtcConnection.INSTANCE_COUNT;
            SystemClock.elapsedRealtime();
            // The listener is told about state 3 only when the state actually changes, so repeated
            // calls don't notify again.
            if (rtcConnection.state != 3) {
                rtcConnection.state = 3;
                StateListener listener = rtcConnection.listener;
                if (listener != null) {
                    listener.onStateChanged(3, null, null);
                }

            }
            ArrayList mediaStreamTrackList = (ArrayList) rtcConnection.peerWrapper.tracks;

            Iterator iterator = mediaStreamTrackList.iterator();
            while (iterator.hasNext()) {
                MediaStreamTrack mediaStreamTrack = (MediaStreamTrack) iterator.next();
                String trackKind = mediaStreamTrack.kind();

                // Only tracks whose kind is "video" get the sink; other tracks are skipped.
                boolean equals = trackKind.equals("video");
                if (equals) {
                    VideoTrack videoTrack = (VideoTrack) mediaStreamTrack;
                    videoTrack.addSink(rtcConnection.sinkRunnable);
                }

            }
            rtcConnection.checkTimeout();
        }
    }

    @Override
    public OptionPriority resolve(OptionKey optionKey) {
        return DialogUtils.resolve(this, optionKey);
    }

    public void recordCrash(ConfigHolder configHolder, Thread thread, Throwable th) {
        CrashHandler crashHandler = (CrashHandler) this.target;
        // Holding the CrashHandler monitor makes crashes record one at a time. The thread waits
        // for its CrashRecordTask on the serial worker before the next caller can enter.
        synchronized (crashHandler) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);

            // The timestamp is taken before submission, so it marks when the crash was seen rather
            // than when the task runs.
            long l = System.currentTimeMillis();
            Object executor = ((ViewModelProviderFactory) crashHandler.workers).executor;

            CrashRecordTask task = new CrashRecordTask(crashHandler, l, th, thread, configHolder);
            ValueWrapper valueWrapper = ((SerialWorker) executor).submit(task);

            // Any failure while waiting is dropped, so recordCrash itself does not throw from the
            // wait.
            try {
                TaskWaiter.await(valueWrapper);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void close() {
        ContentProviderClient target = (ContentProviderClient) this.target;
        // Releases the provider client acquired by the Context and Uri constructor; the client is
        // null when no provider matched.
        if (target != null) {
            target.release();
        }
    }

    @Override
    public Cursor queryUri(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient target2 = (ContentProviderClient) this.target;
        Cursor query = null;
        if (target2 == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", with the caller's selectionArgs bound to it,
            // no sort order and no cancellation signal. A RemoteException yields null, as does a
            // missing client.
            query = target2.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
        }
        return query;
    }

    public List removeByWorkSpecId(String workSpecId) {
        Checks.checkNotNull(workSpecId, "workSpecId");
        Map byId = (LinkedHashMap) target;
        // Works in two passes: matches are gathered first and removed afterward, because removing
        // from byId while iterating its entry set would throw ConcurrentModificationException. The
        // result copies the removed values in their insertion order and is empty when nothing
        // matched.
        LinkedHashMap removed = new LinkedHashMap();
        Iterator entries = byId.entrySet().iterator();
        for (; ; ) {
            if (!entries.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            SessionInfo key = (SessionInfo) entry.getKey();
            Object keySpecId = key.workSpecId;
            boolean equals = Checks.areEqual(keySpecId, workSpecId);
            if (equals) {
                removed.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator keys = removed.keySet().iterator();
        while (keys.hasNext()) {
            SessionInfo id = (SessionInfo) keys.next();
            byId.remove(id);
        }
        return ListConversions.copyOf(removed.values());
    }

    @Override
    public int available() {
        // Remaining room: limit minus the current offset, e.g. 100 - 40 = 60.
        return ((ModuleHost) this.target).limit - ((ModuleHost) this.target).offset();
    }

    @Override
    public OptionsFactory getConfig() {
        // Returns the same default options for every kind, whatever target holds.
        return OptionsFactory.DEFAULT;
    }

    /**
     * Drops only what was posted with this item as its token, which is the ScheduleTask that
     * scheduleNext queued for it.
     */
    @Override
    public void cancelPending(Item2 item2, MenuItem2 menuItem2) {
        ((HandlerOwner) target).handler.removeCallbacksAndMessages(item2);
    }

    @Override
    public final void onIdle(Item2 item2) {
    }

    public Identifier removeById(SessionInfo sessionInfo) {
        Checks.checkNotNull(sessionInfo, "id");
        // Returns the removed Identifier, or null when the id had none.
        return (Identifier) ((LinkedHashMap) target).remove(sessionInfo);
    }

    public Identifier getOrCreate(SessionInfo id) {
        Map requestId = (LinkedHashMap) target;
        Object obj2 = requestId.get(id);
        // Creates and stores an Identifier on the first request for an id; later calls with an
        // equal id get the same instance.
        if (obj2 == null) {
            obj2 = new Identifier(id);
            requestId.put(id, obj2);
        }
        return (Identifier) obj2;
    }

    public List parseCaptionTracks(ConfigFlag configFlag) {
        // Walks tag-length records. setPosition(end) jumps to each record's end whatever was read,
        // so records with unknown tags are skipped whole. Without a tag 134 record the target list
        // is returned; each tag 134 record replaces the result, so the last one wins.
        Message2 reader = new Message2((byte[]) configFlag.lock);

        List keyData;
        List captions = (ImmutableObjectArray) target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            int end = reader.position + length;
            if (tag == 134) {
                ArrayList tracks = new ArrayList();
                captions = tracks;
                int countByte = reader.readUnsignedByte();
                // Only the low 5 bits give the service count, so at most 31 services are read.
                int count = countByte & 31;
                for (int i = 0; i < count; i++) {
                    String language = reader.readString(3, StandardCharsets.UTF_8);
                    int typeByte = reader.readUnsignedByte();
                    int one = 1;
                    int digital = 0;
                    // A set high bit marks CEA-708, with the channel in the low 6 bits; otherwise
                    // the track is CEA-608 on channel 1. For a type byte of 0x85 the bit is set
                    // and the channel is 5.
                    if ((typeByte & 128) != 0) {
                        digital = one;
                    }
                    int channel;
                    String mimeType;
                    if (digital != 0) {
                        channel = typeByte & 63;
                        mimeType = "application/cea-708";
                    } else {
                        channel = one;
                        mimeType = "application/cea-608";
                    }
                    int flags = reader.readUnsignedByte();

                    // One byte after the flags is skipped unread.
                    reader.skipBytes(1);
                    if (digital != 0) {
                        byte[] defaultBytes = ByteConstants.DEFAULT;
                        // A CEA-708 track carries one byte of initialization data: 1 when bit 0x40
                        // of the flags is set, 0 otherwise. A CEA-608 track carries none.
                        int flagBit = flags & 64;
                        byte[] bytes = flagBit != 0 ? new byte[]{1} : new byte[]{0};
                        keyData = Collections.singletonList(bytes);
                    } else {
                        keyData = null;
                    }
                    FormatBuilder format = new FormatBuilder();
                    format.setSampleMimeType(mimeType);
                    format.language = language;
                    format.accessibilityChannel = channel;
                    format.initializationData = keyData;
                    TableEntryItem item = new TableEntryItem(format);
                    tracks.add(item);
                }
            }
            reader.setPosition(end);
        }
        return captions;
    }

    @Override
    public InsetsCompat applyInsets(View view, InsetsCompat windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        InsetsCompat windowInsets3 = null;
        WeakHashMap views = ViewRegistry.views;
        // Insets reach the bar only when it fits system windows; otherwise it gets null. The
        // caller always gets the original insets back unchanged.
        if (appBarLayout.getFitsSystemWindows()) {
            windowInsets3 = windowInsets;
        }
        // The bar's own handling (its last insets and status bar foreground are private to the
        // library): when the stored value changes it is replaced, drawing is enabled only with a
        // status bar foreground and a positive top inset (otherwise onDraw would not run), and
        // layout is redone.
        com.google.android.material.appbar.AppBarLayoutAccess.onWindowInsetChanged(appBarLayout,
                windowInsets3 == null ? null : windowInsets3.toWindowInsets());
        return windowInsets;
    }

    /**
     * Reports the item as handled only when a listener is set. The listener must be a
     * BaseActivity. After selecting the item, the main drawer is closed.
     */
    @Override
    public boolean handleMenuItem(Item2 item, MenuItem menuItem) {
        boolean z;
        Object listener = com.google.android.material.navigation.NavigationViewAccess.listener((NavigationView) this.target);
        if (listener != null) {
            z = true;
            BaseActivity activity = (BaseActivity) listener;
            int itemId = menuItem.getItemId();
            activity.selectNavItem(itemId);
            ((DrawerLayout) activity.findViewById(R.id.main_activity_drawerlayout)).closeDrawers();
        } else {
            z = false;
        }
        return z;
    }


    @Override
    public void dispatchEvent(ResponseDispatcher responseDispatcher) {
        DialogUtils.dispatchEvent(this, responseDispatcher);
    }

    @Override
    public void onCreateFailure(String str) {
        AtomicInteger counter = CallSession.instanceCounter;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        // The target is a TaggedWrapper around the CameraSession. The created description is
        // handed to the session handler's thread inside a ReportTask (kind 8), which also carries
        // this holder.
        TaggedWrapper owner = (TaggedWrapper) this.target;
        CameraSession session = (CameraSession) owner.target;
        ReportTask task = new ReportTask(this, 8, sessionDescription);
        session.handler.post(task);
    }

    @Override
    public void onSetFailure(String str) {
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onStateChanged(StateChange stateChange) {
        ConsumerDispatcher target = (ConsumerDispatcher) this.target;
        // A playing player is paused in every branch. The only extra step is releasing a held
        // lease when the change is enabled; a disabled change never touches the lease.
        boolean enabled = stateChange.enabled;
        PlayerBinding binding = (PlayerBinding) target.target;
        if (enabled) {
            Lease lease = stateChange.lease;
            if (lease != null && lease.held) {
                lease.release();
                if (binding.player.isPlaying()) {
                    binding.player.pause();
                }
            } else if (binding.player.isPlaying()) {
                binding.player.pause();
            }
        } else {
            if (binding.player.isPlaying()) {
                binding.player.pause();
            }
        }
    }


    /** A fragment result (androidx FragmentResultListener): handled by {@link #onResult(String, Bundle)}. */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        onResult(requestKey, result);
    }

    @Override
    public void onResult(String str, Bundle bundle) {
        // kind chooses the response: 8 pops the back stack or finishes, 9 and 19 forward uri and
        // headers, 12 opens a QR code login screen, and any other kind sets an enabled flag.
        switch (this.kind) {
            case 8: {
                Object fragmentHostActivity = target;
                androidx.fragment.app.FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) fragmentHostActivity).getSupportFragmentManager();
                // An empty back stack finishes the activity; otherwise the top entry is popped.
                int size = fragmentManager.getBackStackEntryCount();
                if (size > 0) {
                    fragmentManager.popBackStack();
                } else {
                    ((androidx.fragment.app.FragmentActivity) fragmentHostActivity).finish();
                }
            }
            break;
            case 9: {
                Object baseFragment = target;
                Bundle update = new Bundle();
                // The result's uri and headers are copied into a new bundle and sent as
                // NAVIGATE_ACTION through the host's router.
                update.putParcelable("uri", BundleReader.getParcelable(bundle, "uri", Uri.class));
                update.putSerializable("headers", BundleReader.getSerializable(bundle, "headers", new HashMap<>().getClass()));
                ((NavigationHost) baseFragment).getRouter().navigate(NavigationHost.NAVIGATE_ACTION, update);
            }
            break;
            case 12: {
                String systemType = bundle.getString(ArgKeys.SYSTEM_TYPE_KEY);
                // A result without systemType fails here with NullPointerException, before any
                // fragment is made.
                Objects.requireNonNull(systemType);
                BaseFragment fragment = new QrCodeLoginFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("systemType", systemType);
                fragment.setArguments(bundle2);
                FragmentNav.replaceFragment((FragmentNav) this.target, fragment);
            }
            break;
            case 19: {
                Uri uri = (Uri) BundleReader.getParcelable(bundle, "uri", Uri.class);
                HashMap headers = (HashMap) BundleReader.getSerializable(bundle, "headers", new HashMap<>().getClass());
                BaseFragment fragment = new VideoPlayerFragment2();
                Bundle args = new Bundle();
                args.putParcelable("uri", uri);
                args.putSerializable("headers", headers);
                fragment.setArguments(args);
                RemoteDeviceFragment target = (RemoteDeviceFragment) this.target;
                // Replaces the main fragment with a player built from the result's uri and
                // headers, passing true.
                target.replaceMainFragment(fragment, true);
            }
            break;
            default: {
                // A missing en key reads as false.
                boolean ts = bundle.getBoolean("en");
                ((arm) target).setEnabledFlag(ts);
                break;
            }
        }
    }

    @Override
    public final int topOf(View child) {
        ChildLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
        ((ModuleHost) this.target).getClass();
        // Outer top edge: top minus the top inset minus the top margin, e.g. 50 - 10 - 4 = 36.
        return (child.getTop() - ((ChildLayoutParams) child.getLayoutParams()).insets.top) - layoutParams.topMargin;
    }

    @Override
    public Object replace(OptionKey optionKey, Object value) {
        return DialogUtils.replace(this, optionKey, value);
    }

    @Override
    public void scheduleNext(Item2 item, MenuItem2 menuItem) {
        HandlerOwner target = (HandlerOwner) this.target;
        Handler handler = target.handler;
        // All pending callbacks and messages are cleared first, so even an unknown item stops any
        // earlier scheduled step.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = target.entries;
        int size = entries.size();
        int i = 0;
        // Index of the entry holding this token, or -1 if there is none.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            Item2 token = ((HistoryEntry) entries.get(i)).token;
            if (item == token) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        // Takes the entry after the matched one, or null when the match is last. With entries A,
        // B, C, item B pairs with C and item C pairs with null.
        int next = i + 1;
        HistoryEntry otherEntry = null;
        if (next < entries.size()) {
            otherEntry = (HistoryEntry) entries.get(next);
        }
        ScheduleTask task = new ScheduleTask(this, otherEntry, menuItem, item);
        long uptimeMillis = SystemClock.uptimeMillis();
        long delay = 200L;
        long time = uptimeMillis + delay;
        // Posted 200 ms ahead with the item as its token, so cancelPending for the same item can
        // withdraw it.
        target.handler.postAtTime(task, item, time);
    }

    /**
     * Generic constructor for kinds whose target needs no setup, such as the shared main-thread
     * holder of kind 6.
     */
    public MultiTypeHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTypeHolder(CoreHolder cu, SessionBinder q){
        // Wraps the SessionBinder that accept writes into its parcel.
        this.kind = 27;
        this.target=q;
    }
}
