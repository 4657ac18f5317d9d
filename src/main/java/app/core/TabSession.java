/*
 * Bundles unrelated helpers that share four untyped fields; each method casts them to the types
 * one constructor stored, so call it only on an instance built that way. The groups are: a Custom
 * Tabs view intent; per-table observer counts whose zero crossings collectChanges reports;
 * Firebase Messaging auto-init state; a serial queue where enqueue, drainNext and executeSafely
 * keep one task running at a time; attribute writes coalesced into one disk write; Spatializer
 * checks; and usage events chained onto a pending task. busy means something different in each
 * group.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Shared holder; each constructor gives the four fields their own role. */
public final class TabSession implements TrackCandidateFactory {
    public Object extra;
    public Object holder;
    public Object payload;
    public boolean busy = false;
    /**
     * Read once per event in buildLogEvent and stored as its status; volatile so a value set on
     * another thread is seen.
     */
    public static volatile int sSourceId = 1;

    public TabSession(Exception exc) {
        this.payload = null;
        this.holder = null;
        this.extra = exc;
    }

    /**
     * Starts the setup work on executor, then stores the layout buildLogEvent reads: context in
     * payload, executor in holder, the holder's task in extra, async in busy. So async also
     * decides whether buildLogEvent builds events at all.
     */
    public static TabSession create(Context context, ExecutorService executor, boolean async) {
        ResultCallback2 resultHolder = new ResultCallback2();
        if (async) {
            executor.execute(new ContextRunnable(context, 10, resultHolder));
        } else {
            executor.execute(new ResultRunnable(resultHolder, 1));
        }
        return new TabSession(context, executor, resultHolder.task, async);
    }

    /**
     * extra is the lock and payload the live connection; a second call finds payload null and does
     * nothing.
     */
    public static void closeSession(TabSession session) {
        synchronized (session.extra) {
            BinderConnection connection = (ServiceBinderConnection) session.payload;
            if (connection != null) {
                connection.disconnect();
                session.payload = null;
                Binder.flushPendingCommands();
            }
        }
    }

    public ObjectWrapper buildIntent() {
        Intent intent = (Intent) this.payload;
        // A session extra with a null binder is added when missing, so the key is always present.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        // In this layout busy is the instant-apps switch; the constructors that build it set it
        // true.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.busy);
        ColorSchemeBuilder colorScheme = (ColorSchemeBuilder) this.holder;
        colorScheme.getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 24 and up the locale's language tag goes into the header bundle as
        // Accept-Language, keeping any headers already on the intent and never replacing an
        // existing Accept-Language; an empty tag adds nothing.
        if (sdkInt >= 24) {
            String languageTag = LocaleHelper.getLanguageTag();
            if (!TextUtils.isEmpty(languageTag)) {
                Bundle bundle = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!bundle.containsKey("Accept-Language")) {
                    bundle.putString("Accept-Language", languageTag);
                    intent.putExtra("com.android.browser.headers", bundle);
                }
            }
        }
        // On API 34 and up ActivityOptions are created when missing so the flag can be cleared;
        // below that extra may stay null and no options bundle is passed.
        if (sdkInt >= 34) {
            if (this.extra == null) {
                this.extra = ActivityOptionsFactory.create();
            }
            ActivityOptionsApi34.setFlag((ActivityOptions) this.extra, false);
        }
        ActivityOptions activityOptions = (ActivityOptions) this.extra;
        return new ObjectWrapper(5, intent, activityOptions != null ? activityOptions.toBundle() : null, false);
    }

    /**
     * Takes the same payload lock as isBusy and notifyInvalidated, so clearing busy re-arms
     * notifyInvalidated.
     */
    public void resetBusy() {
        synchronized (this.payload) {
            this.busy = false;
        }
    }

    /**
     * Builds one AudioTrackCandidate per track of the group from the SelectionParameters in
     * holder, the track's formatSupport entry, busy and one shared FormatFilter; formatSupport
     * needs at least group.length entries.
     */
    @Override
    public AbstractImmutableList createRequests(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
        TrackSelectionController controller = (TrackSelectionController) this.payload;
        FormatFilter filter = new FormatFilter(controller);
        int rendererSupport = ((int[]) this.extra)[rendererIndex];
        CollectionChecks.checkNonnegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            AudioTrackCandidate audioTrackCandidate = new AudioTrackCandidate(rendererIndex, group, trackIndex, (SelectionParameters) this.holder, formatSupport[trackIndex], this.busy, filter);
            int length = items.length;
            // The array starts at 4 slots and grows only when count + 1 exceeds its length, so a
            // 3-track group never copies; fromArray gets count with an array that may have spare
            // slots.
            int capacity = CapacityHelper.expandedCapacity(length, count + 1);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[count] = audioTrackCandidate;
            count++;
        }
        return AbstractImmutableList.fromArray(count, items);
    }

    /** Returns per table 1 if it became observed, 2 if no longer observed, 0 if unchanged; null if nothing changed. */
    public int[] collectChanges() {
        // busy is the dirty flag incrementTables and decrementTables set on a zero crossing;
        // holder keeps each table's last reported state and extra is a reused result array.
        // Example: counts {2, 0} with holder {false, true} gives {1, 2} and holder becomes {true,
        // false}.
        synchronized (this) {
            if (this.busy) {
                long[] counts = (long[]) this.payload;
                int length = counts.length;
                for (int index = 0; index < length; index++) {
                    boolean active = counts[index] > 0;
                    if (active != ((boolean[]) this.holder)[index]) {
                        ((int[]) this.extra)[index] = active ? 1 : 2;
                    } else {
                        ((int[]) this.extra)[index] = 0;
                    }
                    ((boolean[]) this.holder)[index] = active;
                }
                // Cleared so later calls return null until a count crosses zero again; the clone
                // keeps callers from altering the reused array.
                this.busy = false;
                return ((int[]) this.extra).clone();
            }
            return null;
        }
    }

    /**
     * The body runs once, with busy marking that the flag was read; when neither preferences nor
     * manifest set it, a ChangeHandler is subscribed on the bus in payload.
     */
    public synchronized void initialize() {
        if (!this.busy) {
            Boolean flag = readAutoInitFlag();
            this.holder = flag;
            if (flag == null) {
                EventSubscriber subscriber = (EventSubscriber) this.payload;
                ChangeHandler handler = new ChangeHandler(27);
                ((EventBus) subscriber).subscribe(handler);
            }
            this.busy = true;
        }
    }

    /**
     * A flag from preferences or manifest wins; with none, the app's default-enabled setting
     * decides.
     */
    public synchronized boolean isAutoInitEnabled() {
        initialize();
        Boolean flag = (Boolean) this.holder;
        if (flag != null) {
            return flag.booleanValue();
        }
        return ((FirebaseMessaging) this.extra).firebaseApp.isEnabledByDefault();
    }

    public boolean isBusy() {
        boolean result;
        synchronized (this.payload) {
            result = this.busy;
        }
        return result;
    }

    /**
     * Adds one to each listed table's count in payload and returns true, setting busy, if any went
     * from 0 to 1. A repeated id counts twice: {3, 3} from 0 leaves 2.
     */
    public boolean incrementTables(int... tableIds) {
        Preconditions5.checkNotNull(tableIds, "tableIds");
        synchronized (this) {
            boolean changed = false;
            for (int tableId : tableIds) {
                long previous = ((long[]) this.payload)[tableId];
                ((long[]) this.payload)[tableId] = 1 + previous;
                if (previous == 0) {
                    changed = true;
                    this.busy = true;
                }
            }
            return changed;
        }
    }

    /**
     * Mirrors incrementTables: true, with busy set, when a count drops from 1 to 0.
     */
    public boolean decrementTables(int... tableIds) {
        Preconditions5.checkNotNull(tableIds, "tableIds");
        synchronized (this) {
            boolean changed = false;
            for (int tableId : tableIds) {
                long previous = ((long[]) this.payload)[tableId];
                ((long[]) this.payload)[tableId] = previous - 1;
                if (previous == 1) {
                    changed = true;
                    this.busy = true;
                }
            }
            return changed;
        }
    }

    /**
     * Fires at most once until resetBusy clears busy; isBusy re-enters the payload lock already
     * held, which Java monitors allow.
     */
    public void notifyInvalidated() {
        synchronized (this.payload) {
            if (isBusy()) {
                return;
            }
            // Swap the two listener lists, then notify and clear the one taken out.
            ArrayList pending = (ArrayList) this.holder;
            // After the swap holder holds the other list, left empty by the previous call's clear,
            // while the taken-out list is resumed.
            this.holder = (ArrayList) this.extra;
            this.extra = pending;
            this.busy = true;
            int size = pending.size();
            for (int index = 0; index < size; index++) {
                ((kotlin.coroutines.Continuation) pending.get(index)).resumeWith(kotlin.Unit.INSTANCE);
            }
            pending.clear();
        }
    }

    /**
     * A stored auto_init preference is returned first, then the
     * firebase_messaging_auto_init_enabled meta-data read with GET_META_DATA; null means neither
     * is set or the package lookup failed.
     */
    public Boolean readAutoInitFlag() {
        AppInstance app = ((FirebaseMessaging) this.extra).firebaseApp;
        app.checkAlive();
        Context context = app.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Returns false, scheduling nothing, when the map in payload rejects the pair; otherwise it
     * marks the reference and makes sure one WriteTask is pending on the disk writer.
     */
    public boolean tryAdd(String key, String value) {
        synchronized (this) {
            if (!((AttributeMap) ((AtomicMarkableReference) this.payload).getReference()).putAttribute(key, value)) {
                return false;
            }
            AtomicMarkableReference reference = (AtomicMarkableReference) this.payload;
            reference.set((AttributeMap) reference.getReference(), true);
        }
        WriteTask writeTask = new WriteTask(7, this);
        AtomicReference atomicReference = (AtomicReference) this.holder;
        // Only one write is scheduled while another is still pending.
        while (!atomicReference.compareAndSet(null, writeTask)) {
            // Another task already holds the slot, so none is submitted; if the slot emptied
            // between the failed swap and this read, the loop tries again.
            if (atomicReference.get() != null) {
                return true;
            }
        }
        ((SerialWorker) ((ViewModelProviderFactory) ((MetadataStore) this.extra).workers).diskWriter).submit(writeTask);
        return true;
    }

    public TabSession(Context context, Uri uri) {
        this.payload = context;
        this.holder = uri;
        this.extra = Collections.emptyList();
        this.busy = true;
    }

    /**
     * Layout for tryAdd: store in extra, an empty pending-write slot in holder, the attribute map
     * in an unmarked reference in payload; large, kept in busy, raises the map size from 1024 to
     * 8192.
     */
    public TabSession(MetadataStore store, boolean large) {
        this.extra = store;
        this.holder = new AtomicReference(null);
        this.busy = large;
        AttributeMap attributeMap = new AttributeMap(large ? 8192 : 1024);
        this.payload = new AtomicMarkableReference(attributeMap, false);
    }

    /**
     * Kind 4 prepares notifyInvalidated, with busy true so it stays disarmed until resetBusy; kind
     * 9 prepares the serial queue, idle; unlisted kinds build a plain Custom Tabs view intent.
     */
    public TabSession(int kind, boolean flag) {
        switch (kind) {
            case 4:
                this.payload = new Object();
                this.holder = new ArrayList();
                this.extra = new ArrayList();
                this.busy = true;
                break;
            case 5:
                this.busy = false;
                this.extra = "<to-fill>";
                break;
            case 9:
                this.payload = new Object();
                this.holder = new ArrayDeque();
                this.extra = new AtomicReference();
                break;
            default:
                this.payload = new Intent("android.intent.action.VIEW");
                this.holder = new ColorSchemeBuilder(8);
                this.busy = true;
                break;
        }
    }

    public TabSession(EntryStore entryStore) {
        Intent intent = new Intent("android.intent.action.VIEW");
        this.payload = intent;
        this.holder = new ColorSchemeBuilder(8);
        this.busy = true;
        // With an entryStore the intent is pinned to its component's package and carries its
        // session binder, so buildIntent leaves that extra as is.
        if (entryStore != null) {
            intent.setPackage(((ComponentName) entryStore.fourth).getPackageName());
            SessionBinder binder = (SessionBinder) entryStore.third;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
            intent.putExtras(bundle);
        }
    }

    /**
     * Stores arguments in order; create relies on this.
     */
    public TabSession(Object first, Object second, Object third, boolean flag) {
        this.payload = first;
        this.holder = second;
        this.extra = third;
        this.busy = flag;
    }

    public TabSession(Object first, Object second) {
        this.payload = first;
        this.holder = second;
        this.extra = null;
    }

    public TabSession() {}

    /**
     * busy means a task is running: while set, new tasks wait in the deque, otherwise this one
     * starts now, outside the lock so an inline executor does not run it while holding that lock.
     */
    public void enqueue(Runnable runnable, Executor executor) {
        synchronized (this.payload) {
            if (this.busy) {
                ((ArrayDeque) this.holder).add(new QueuedTask(runnable, executor));
                return;
            }
            this.busy = true;
        }
        executeSafely(runnable, executor);
    }

    /**
     * Registers once; later calls do nothing while a listener or handler exists. Callbacks arrive
     * through a handler on the given looper.
     */
    public void registerListener(TrackSelectionController controller, Looper looper) {
        if (((SpatializerListener) this.extra) == null && ((Handler) this.holder) == null) {
            this.extra = new SpatializerListener(controller);
            Handler handler = new Handler(looper);
            this.holder = handler;
            ((Spatializer) this.payload).addOnSpatializerStateChangedListener(new HandlerExecutor(handler, 4), (SpatializerListener) this.extra);
        }
    }

    /**
     * Advances the queue: with nothing queued it clears busy so the next enqueue starts at once,
     * otherwise it runs the oldest task.
     */
    public void drainNext() {
        Runnable runnable;
        Executor executor;
        synchronized (this.payload) {
            if (((ArrayDeque) this.holder).isEmpty()) {
                this.busy = false;
                return;
            }
            QueuedTask queuedTask = (QueuedTask) ((ArrayDeque) this.holder).remove();
            runnable = queuedTask.runnable;
            executor = queuedTask.executor;
        }
        executeSafely(runnable, executor);
    }

    public void logError(int code, long timestamp, Exception exc) {
        buildLogEvent(code, timestamp, exc, null, null);
    }

    /**
     * Takes timestamp before code, the reverse of logError and buildLogEvent.
     */
    public void logEvent(long timestamp, int code) {
        buildLogEvent(code, timestamp, null, null, null);
    }

    public void executeSafely(Runnable runnable, Executor executor) {
        DispatchTask dispatchTask = new DispatchTask(this, 11, runnable);
        try {
            executor.execute(dispatchTask);
        } catch (RejectedExecutionException ignored) {
            // The rejected task is dropped and the queue moves on, or clears busy, instead of
            // staying blocked.
            drainNext();
        }
    }

    /**
     * E-AC3 JOC at 16 channels is checked as 12, and IAMF with an unknown count (-1) as 6. A count
     * without a mask (0) is unsupported; otherwise a 16-bit PCM format with that mask, plus the
     * sample rate when known, is tested for spatialization.
     */
    public boolean isFormatSupported(TableEntryItem format, PlaybackAttributes attributes) {
        int channelCount;
        if (Objects.equals(format.mimeType, "audio/eac3-joc") && format.channelCount == 16) {
            channelCount = 12;
        } else {
            channelCount = (Objects.equals(format.mimeType, "audio/iamf") && format.channelCount == -1) ? 6 : format.channelCount;
        }
        int channelMaskValue = AudioChannels.maskFor(channelCount);
        if (channelMaskValue == 0) {
            return false;
        }
        AudioFormat.Builder channelMask = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMaskValue);
        int sampleRate = format.sampleRate;
        if (sampleRate != -1) {
            channelMask.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.payload).canBeSpatialized((AudioAttributes) attributes.getPlatformAttributes().audioAttributes, channelMask.build());
    }

    public ValueWrapper buildLogEvent(int code, long timestamp, Exception exc, String url, String detail) {
        // With busy false no event is built and the pending task in extra is continued with a
        // ResultMapper instead.
        if (!this.busy) {
            return ((ValueWrapper) this.extra).continueWith((ExecutorService) this.holder, new ResultMapper(1));
        }
        Context context = (Context) this.payload;
        Builder newBuilder = ReportEvent.newBuilder();
        String packageName = context.getPackageName();
        newBuilder.copyOnWrite();
        ReportEvent.setName((ReportEvent) newBuilder.instance, packageName);
        newBuilder.copyOnWrite();
        ReportEvent.setTimestampMs((ReportEvent) newBuilder.instance, timestamp);
        int sourceId = sSourceId;
        newBuilder.copyOnWrite();
        ReportEvent.setStatus((ReportEvent) newBuilder.instance, sourceId);
        // The full stack trace and the exception's class name are recorded only when an exception
        // is given; detail and url are set only when not null.
        if (exc != null) {
            StringWriter stringWriter = new StringWriter();
            exc.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            newBuilder.copyOnWrite();
            ReportEvent.setLabel((ReportEvent) newBuilder.instance, stackTrace);
            String name = exc.getClass().getName();
            newBuilder.copyOnWrite();
            ReportEvent.setRegion((ReportEvent) newBuilder.instance, name);
        }
        if (detail != null) {
            newBuilder.copyOnWrite();
            ReportEvent.setDetail((ReportEvent) newBuilder.instance, detail);
        }
        if (url != null) {
            newBuilder.copyOnWrite();
            ReportEvent.setUrl((ReportEvent) newBuilder.instance, url);
        }
        // The built event and code are chained onto the pending task in extra, run on the executor
        // in holder.
        return ((ValueWrapper) this.extra).continueWith((ExecutorService) this.holder, new CompositeHolder(newBuilder, code, 17));
    }
}
