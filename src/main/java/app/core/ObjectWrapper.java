/*
 * A multi-role holder: a kind code plus two untyped slots, target and payload, whose meaning
 * depends on the constructor used. Each method casts those slots to the types its role needs, so
 * it must be called only on an instance built for that role, or a ClassCastException follows.
 * Roles include camera session creation, a lazily snapshotted JSON settings reader, a Preference
 * table in a WorkManager database, message intent dispatch, upload chunk continuation and emitting
 * events to a web channel. Methods that branch on kind choose between two behaviours by one kind
 * value. The static MessageManager is shared by all instances.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import enstone.camg.app.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class ObjectWrapper implements ErrorReporter, SdpObserver, CacheDirProvider, SpanBuilder, JsonSerializable, JsRunner, ResourceReleaser, CallbackInvoker, FailureHandler {
    /**
     * Created on the first dispatchIntent call while holding LOCK, then reused by every instance,
     * so it stays built with the first Context passed in.
     */
    public static MessageManager sharedManager;
    public static final Object LOCK = new Object();
    /**
     * Fixed at construction; releaseResources and onSurfaceFailure branch on 9, runJsCall on 18,
     * and the int-only and Context constructors on 16 and 2.
     */
    public final int kind;
    public Object target;
    public Object payload;

    /**
     * target starts null. For the settings and cache-dir roles, null means not loaded yet, so the
     * first getter fills it.
     */
    public ObjectWrapper(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
        this.target = null;
    }

    public ObjectWrapper(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Camera role: getClass throws NullPointerException at once for a null device, and
     * createCaptureSession later takes its Handler from the handler state's target.
     */
    public ObjectWrapper(CameraDevice cameraDevice, NearbyNotifierState handler) {
        this.kind = 3;
        cameraDevice.getClass();
        this.target = cameraDevice;
        this.payload = handler;
    }

    public ObjectWrapper(ClientConfig s3Configuration) {
        this.kind = 25;
        this.payload = new DriveFileStore();
        this.target = s3Configuration;
        Pool.reset();
    }

    public ObjectWrapper(List list, ApiInfo apiInfo) {
        this.kind = 11;
        this.target = list;
        // The event must already be a MotionEvent, or the cast fails here at construction.
        this.payload = (MotionEvent) apiInfo.event;
    }

    public ObjectWrapper(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 0;
        this.target = workDatabase_Impl;
        // The DAO wraps the same database, so getLongValue reads and savePreference writes the one
        // Preference table.
        this.payload = new PreferenceDao(workDatabase_Impl, 1);
    }

    public ObjectWrapper(int i, boolean z) {
        this.kind = i;
    }

    public ObjectWrapper(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    public ObjectWrapper(int i) {
        this.kind = i;
        // Kind 16 builds a DataOutputStream over an in-memory buffer with 512 bytes of initial
        // capacity, kept in target, where the written bytes collect; every other kind gets two
        // empty SparseIntArrays.
        switch (i) {
            case 16:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.target = byteArrayOutputStream;
                this.payload = new DataOutputStream(byteArrayOutputStream);
                return;
            default:
                this.target = new SparseIntArray();
                this.payload = new SparseIntArray();
                return;
        }
    }

    public ObjectWrapper(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 2:
                // Kind 2 resolves the calendar style's attributes; only the resources at indexes 9
                // and 10 are kept, in target and payload.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeUtils.resolveAttr(context, R.attr.materialCalendarStyle, CalendarView.class.getCanonicalName()).data, CalendarAttrs.styleables);
                ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(4, 0));
                ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(2, 0));
                ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(3, 0));
                ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(5, 0));
                ColorStateList colorStateList = ColorKt.getColorStateList(context, obtainStyledAttributes, 7);
                this.target = ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(9, 0));
                ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(8, 0));
                this.payload = ThemeResources.resolve(context, obtainStyledAttributes.getResourceId(10, 0));
                new Paint().setColor(colorStateList.getDefaultColor());
                // A TypedArray must be recycled once its values have been read.
                obtainStyledAttributes.recycle();
                return;
            default:
                this.target = context;
                // Any other kind keeps the Context and a Dispatcher, the pair processIntent needs.
                this.payload = new Dispatcher(1);
                return;
        }
    }

    /**
     * Hands a message intent to the shared MessageManager. In foreground mode it returns
     * Options.forResult(-1) at once instead of waiting; otherwise the result follows
     * manager.handle and is mapped through continueWith.
     */
    public static ValueWrapper dispatchIntent(Context context, Intent intent, boolean foreground) {
        Log.isLoggable("FirebaseMessaging", 3);
        MessageManager manager;
        synchronized (LOCK) {
            if (sharedManager == null) {
                sharedManager = new MessageManager(context);
            }
            manager = sharedManager;
        }
        if (foreground) {
            // When ServiceStarter permits it, the intent goes through MessageDispatcher with the
            // manager; otherwise the manager handles it directly.
            if (ServiceStarter.getInstance().isPermitted(context)) {
                MessageDispatcher.dispatch(context, manager, intent);
            } else {
                manager.handle(intent);
            }
            return Options.forResult(-1);
        }
        return manager.handle(intent).continueWith(new Dispatcher(1), new LogEntry(20));
    }

    /**
     * Checks a session config before use. A null device or state callback throws
     * NullPointerException through getClass, and a null surface list or executor throws
     * IllegalArgumentException. A non-empty physical camera id only logs a warning.
     */
    public static void validateSessionConfig(CameraDevice cameraDevice, SessionConfig sessionConfiguration) {
        cameraDevice.getClass();
        CameraSessionSource outputConfiguration = sessionConfiguration.impl;
        outputConfiguration.getStateCallback().getClass();
        List list = outputConfiguration.getSurfaces();
        if (list == null) {
            throw new IllegalArgumentException("Invalid output configurations");
        }
        if (outputConfiguration.getExecutor() == null) {
            throw new IllegalArgumentException("Invalid executor");
        }
        cameraDevice.getId();
        for (OutputConfig outputConfiguration2 : (List<OutputConfig>) list) {
            String physicalCameraId = outputConfiguration2.impl.getPhysicalCameraId();
            if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                CameraLog.warn("CameraDeviceCompat");
            }
        }
    }

    /**
     * Counts how many full groups of i2 fit in i items by stepping a counter through each item and
     * resetting it at i2. For a positive i2 the leftover stays below i2, so the final check adds
     * nothing and the result is i / i2 rounded down: i = 5, i2 = 2 gives 2. With i2 = 0 every item
     * counts and the check adds one more, so i = 3 gives 4.
     */
    public static int countBatches(int i, int i2) {
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            i4++;
            if (i4 == i2) {
                i3++;
                i4 = 0;
            } else if (i4 > i2) {
                i3++;
                i4 = 1;
            }
        }
        return i4 + 1 > i2 ? i3 + 1 : i3;
    }

    /**
     * Keeps the outputs' order and presizes the list to their count.
     */
    public static ArrayList toSurfaceList(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (OutputConfig outputConfig : (List<OutputConfig>) list) {
            arrayList.add(outputConfig.impl.getSurface());
        }
        return arrayList;
    }

    /**
     * Sends the error to the remote file service with the mapped code. The message is the
     * throwable's own when non-empty, else the mapped one. A RemoteException from the call is
     * logged and swallowed.
     */
    @Override
    public void reportError(Throwable th) {
        try {
            IFileService service = (IFileService) this.payload;
            ErrorInfo errorInfo = ErrorMapper.toErrorInfo(th);
            String message = TextUtil.isEmpty(th.getMessage()) ? errorInfo.message : th.getMessage();
            service.setCallback(new ErrorResult(message, errorInfo.code));
        } catch (RemoteException e) {
            AdLog.logRemoteError();
        }
    }

    @Override
    public File getVolleyCacheDir() {
        if (((File) this.target) == null) {
            this.target = new File(((Context) this.payload).getCacheDir(), "volley");
        }
        return (File) this.target;
    }

    /**
     * Builds one SpanEntry per position below the multiset's size, pairing position i3 with
     * iArr[i3], so iArr needs at least that many entries. Entries go into an array that starts
     * with 4 slots and is copied to a larger one when expandedCapacity asks for more: the fifth
     * entry makes next = 5 against length 4. The filled prefix of i2 entries becomes the immutable
     * list.
     */
    @Override
    public AbstractImmutableList buildSpanList(int i, EntryTable immutableSortedMultiset, int[] iArr) {
        ScoreOrder order = ScoreOrders.NATURAL;
        ArgChecks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i3 = 0;
        int i2 = 0;
        while (i3 < immutableSortedMultiset.size) {
            int i4 = iArr[i3];
            SpanFactory factory = (SpanFactory) this.target;
            String label = (String) this.payload;
            SpanEntry entry = new SpanEntry(i, immutableSortedMultiset, i3, factory, i4, label);
            int length = objArr.length;
            int next = i2 + 1;
            int capacity = ArrayBuilder.expandedCapacity(length, next);
            if (capacity > length) {
                objArr = Arrays.copyOf(objArr, capacity);
            }
            objArr[i2] = entry;
            i3++;
            i2 = next;
        }
        return AbstractImmutableList.asImmutable(i2, objArr);
    }

    @Override
    public void releaseResources(Object obj) {
        // Kind 9 releases the Surface and then its SurfaceTexture; every other kind reports the
        // payload Surface to the consumer with result code 0. The Void argument is not read.
        switch (this.kind) {
            case 9: {
                Void result = (Void) obj;
                ((Surface) this.target).release();
                ((SurfaceTexture) this.payload).release();
                return;
            }
            default: {
                Void result = (Void) obj;
                ((SurfaceConsumer) this.target).accept(new SurfaceResult(0, (Surface) this.payload));
                return;
            }
        }
    }

    /**
     * Opens a capture session on the held CameraDevice after validateSessionConfig. Configs with a
     * request callback or camera status 1 are rejected, as the messages say these need API 23. The
     * state callback is wrapped together with the config's executor, and the handler comes from
     * the NearbyNotifierState's target. A CameraAccessException is rethrown as
     * CameraSessionException.
     */
    public void createCaptureSession(SessionConfig sessionConfiguration) throws CameraSessionException {
        CameraDevice cameraDevice = (CameraDevice) this.target;
        validateSessionConfig(cameraDevice, sessionConfiguration);
        CameraSessionSource outputConfiguration = sessionConfiguration.impl;
        if (outputConfiguration.getRequestCallback() != null) {
            throw new IllegalArgumentException("Reprocessing sessions not supported until API 23");
        }
        if (outputConfiguration.getCameraStatus() == 1) {
            throw new IllegalArgumentException("High speed capture sessions not supported until API 23");
        }
        StateCallbackWrapper stateCallbackWrapper = new StateCallbackWrapper(outputConfiguration.getExecutor(), outputConfiguration.getStateCallback());
        ArrayList surfaces = toSurfaceList(outputConfiguration.getSurfaces());
        Handler handler = (Handler) ((NearbyNotifierState) this.payload).target;
        try {
            cameraDevice.createCaptureSession(surfaces, stateCallbackWrapper, handler);
        } catch (CameraAccessException e) {
            throw new CameraSessionException(e);
        }
    }

    /**
     * Settings getters take the snapshot on first use and then read only from it; refresh is
     * needed to see later changes. optBoolean returns z when the key is missing or cannot be read
     * as a boolean.
     */
    public boolean getBoolean(String str, boolean z) {
        if (((JSONObject) this.target) == null) {
            loadSnapshot();
        }
        return ((JSONObject) this.target).optBoolean(str, z);
    }

    /**
     * The default comes first and the key second here, the reverse of getBoolean and getString;
     * getLong uses the same order as this method.
     */
    public int getInt(int i, String key) {
        if (((JSONObject) this.target) == null) {
            loadSnapshot();
        }
        return ((JSONObject) this.target).optInt(key, i);
    }

    public long getLong(long j, String str) {
        if (((JSONObject) this.target) == null) {
            loadSnapshot();
        }
        return ((JSONObject) this.target).optLong(str, j);
    }

    /**
     * Forwards the stored pair's first value as the status, its second value, and the payload
     * throwable to the callback.
     */
    @Override
    public void invokeCallback(Object obj) {
        StatusResultCallback getVersionInfoCallback = (StatusResultCallback) obj;
        ErrorPair pair = (ErrorPair) this.target;
        ResultStatus status = (ResultStatus) pair.first;
        Throwable error = (Throwable) this.payload;
        getVersionInfoCallback.invoke(status, pair.second, error);
    }

    /**
     * Returns the long stored for the key, or null when no row matches or the column is NULL. It
     * must run off the main thread; the finally block closes the cursor and releases the statement
     * even if reading fails.
     */
    public Long getLongValue(String str) {
        SqlStatement statement = SqlStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, str);
        WorkDatabase db = (WorkDatabase_Impl) this.target;
        db.assertNotMainThread();
        Long l = null;
        Cursor cursor = db.query(statement, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : l;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public String getString(String str, String str2) {
        if (((JSONObject) this.target) == null) {
            loadSnapshot();
        }
        return ((JSONObject) this.target).optString(str, str2);
    }

    /**
     * Inserts inside a transaction; if insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the change back.
     */
    public void savePreference(Preference preference) {
        WorkDatabase db = (WorkDatabase_Impl) this.target;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((PreferenceDao) this.payload).insert(preference);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * SDP creation results are ignored by this observer.
     */
    @Override
    public void onCreateFailure(String str) {
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetFailure(String str) {
        AtomicInteger counter = PeerSession.instanceCount;
    }

    /**
     * A successful set posts a ReportTask with the target SessionDescription to the camera
     * session's handler, so the report runs on that handler's thread. The payload must be a
     * MultiTypeHolder whose target is a TaggedWrapper wrapping a CameraSession.
     */
    @Override
    public void onSetSuccess() {
        ((CameraSession) ((TaggedWrapper) ((MultiTypeHolder) this.payload).target).target).handler.post(new ReportTask(this, 9, (SessionDescription) this.target));
    }

    /**
     * Passes the file descriptor to the remote service. With the send-request flag off, only the
     * descriptor is sent; with it on, the request parcel goes too. When the timing flag is also on
     * and the request has extras, a "binder-call-start" wall-clock time in milliseconds is added
     * first. A RemoteException is logged and swallowed.
     */
    public void onResult(Object obj) {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
        try {
            Flag sendFlag = AdFlags.SEND_REQUEST_WITH_DESCRIPTOR;
            FlagRegistry registry = FlagRegistry.INSTANCE;
            boolean sendRequest = (Boolean) registry.store.get(sendFlag);
            IFileService service = (IFileService) this.payload;
            if (!sendRequest) {
                service.sendDescriptor(descriptor);
                return;
            }
            Flag timingFlag = AdFlags.RECORD_BINDER_CALL_START;
            boolean recordStart = (Boolean) registry.store.get(timingFlag);
            AdRequestParcel request = (AdRequestParcel) this.target;
            if (recordStart) {
                BaseBundle extras = request.extras;
                if (extras != null) {
                    ServiceContainer.DEFAULT.clock.getClass();
                    extras.putLong("binder-call-start", System.currentTimeMillis());
                }
            }
            service.sendDescriptorWithRequest(descriptor, request);
        } catch (RemoteException e) {
            AdLog.logRemoteError();
        }
    }

    /**
     * Clears only the target array; the payload array keeps its entries.
     */
    public void clearCounts() {
        ((SparseIntArray) this.target).clear();
    }

    /**
     * Prepares and routes a message intent. A base64 "gcm.rawData64" extra is replaced by its
     * decoded bytes under "rawData". An intent counts as restricted when
     * VersionChecks.isAtLeastOreo holds and the app targets SDK 26 or higher. Restricted
     * background intents go to dispatchIntent; all others first run StartServiceTask on the
     * Dispatcher, chained to ForegroundFallback.
     */
    public ValueWrapper processIntent(Intent intent) {
        String rawData = intent.getStringExtra("gcm.rawData64");
        boolean foreground = false;
        if (rawData != null) {
            intent.putExtra("rawData", Base64.decode(rawData, 0));
            intent.removeExtra("gcm.rawData64");
        }
        boolean atLeastOreo = VersionChecks.isAtLeastOreo();
        Context context = (Context) this.target;
        int restricted = atLeastOreo && context.getApplicationInfo().targetSdkVersion >= 26 ? 1 : 0;
        // Bit 0x10000000 of the intent flags marks the intent as foreground.
        if ((intent.getFlags() & 0x10000000) != 0) {
            foreground = true;
        }
        ValueWrapper result;
        if (restricted != 0 && !foreground) {
            result = dispatchIntent(context, intent, foreground);
        } else {
            Dispatcher executor = (Dispatcher) this.payload;
            result = Options.call(executor, new StartServiceTask(context, 1, intent)).chain(executor, new ForegroundFallback(context, intent, foreground));
        }
        return result;
    }

    /**
     * Continues a chunked upload after one chunk's result. A cancelled store ends with status -1.
     * A failed chunk with a recoverable error starts a lookup of the parent folder's children, and
     * any other failure ends with status -14. Success reads the next chunk from the advanced
     * offset. Each ending path passes Boolean.FALSE with its status.
     */
    public void handleChunkResult(ChunkResult result) {
        UploadChunkTask task = (UploadChunkTask) this.payload;
        UploadStore store = task.store;
        boolean cancelled = store.cancelled;
        UploadCallback callback = task.callback;
        if (cancelled) {
            callback.accept(new UploadStatus(-1), Boolean.FALSE);
        } else {
            byte[] chunk = (byte[]) this.target;
            FileInfo fileInfo = task.fileInfo;
            if (!result.success) {
                RequestError error = result.error;
                if (error != null && error.recoverable) {
                    ParentLookupHandler handler = new ParentLookupHandler(this, 0, callback);
                    DriveQueryRunner queryRunner = store.queryRunner;
                    Locale locale = Locale.ENGLISH;
                    // The query text has the form 'parentId' in parents and asks for 100 items per
                    // page; the lookup carries the total and file sizes on to the handler.
                    String query = CompatUtils.concat(new StringBuilder("'"), task.parentId, "' in parents");
                    Integer pageSize = 100;
                    DriveQuery driveQuery = new DriveQuery(query, null, pageSize, false);
                    long totalSize = task.totalSize;
                    long fileLength = fileInfo.length;
                    FolderLookupCallback lookup = new FolderLookupCallback();
                    lookup.store = store;
                    lookup.handler = handler;
                    lookup.totalSize = totalSize;
                    lookup.fileLength = fileLength;
                    queryRunner.run(driveQuery, lookup, store.executor);
                } else {
                    callback.accept(new UploadStatus(-14), Boolean.FALSE);
                }
            } else {
                ChunkReader reader = task.reader;
                long length = chunk.length;
                // The next offset adds this chunk's length: offset 4000 plus a 1000-byte chunk
                // gives 5000.
                long offset = task.offset + length;
                store.getClass();
                long totalSize = task.totalSize;
                String fileName = task.fileName;
                String parentId = task.parentId;
                // The follow-up task copies every field but the offset, so the upload continues
                // with the same store, callback, file and reader.
                reader.readChunk(262144, new UploadChunkTask(store, callback, offset, totalSize, fileName, parentId, fileInfo, reader), store.executor);
            }
        }
    }

    /** Settings reader role: takes the first snapshot of the settings if none is held yet. */
    public void ensureJsonLoaded() {
        if (((JSONObject) this.target) == null) {
            loadSnapshot();
        }
    }

    /** Same as {@link #ensureJsonLoaded()}. */
    public void ensureLoaded() {
        ensureJsonLoaded();
    }

    /** Settings reader role: takes a new snapshot, so changes made since the last one are seen. */
    public void refresh() {
        loadSnapshot();
    }

    /**
     * Copies the settings JSON by a toString and reparse round trip while holding the settings
     * lock. The snapshot is a separate object that later changes do not reach until the next call.
     * A JSONException is rethrown unchecked, and target is assigned after the lock is released.
     */
    public void loadSnapshot() {
        AppSettings phenotypes = (AppSettings) this.payload;
        JSONObject snapshot;
        synchronized (phenotypes.lock) {
            phenotypes.ensureLoaded();
            try {
                snapshot = new JSONObject(((JSONObject) phenotypes.json).toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        this.target = snapshot;
    }

    @Override
    public void runJsCall() {
        // Kind 18 rejects the pending promise and shuts the engine down; any other kind writes the
        // payload into a parcel obtained from the request's binder and transacts it with code 1.
        switch (this.kind) {
            case 18:
                AdLog.logDebug("callJs > getEngine: Promise rejected");
                ((PromiseHolder) this.target).reject(new JsException("Unable to obtain a JavascriptEngine."));
                ((JsEngine) this.payload).shutdown();
                return;
            default:
                BinderProxyBase AdResponseParcel = (RequestConfiguration) ((RequestHolder) this.target).request;
                ParcelableData event = (ParcelableData) this.payload;
                Parcel iObjectWrapper = AdResponseParcel.obtainParcel();
                ParcelHelper.write(iObjectWrapper, event);
                AdResponseParcel.transact(iObjectWrapper, 1);
                return;
        }
    }

    @Override
    public void onSurfaceFailure(Throwable th) {
        // Kind 9 always throws IllegalStateException. Other kinds check that the failure is a
        // CaptureCancelledException, then report the payload Surface with code 1 rather than the
        // code 0 releaseResources uses.
        switch (this.kind) {
            case 9:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            default:
                Checks.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, th instanceof CaptureCancelledException);
                ((SurfaceConsumer) this.target).accept(new SurfaceResult(1, (Surface) this.payload));
                return;
        }
    }

    public void sendError(String str) {
        try {
            // The event carries the message and, as its action, the payload string. Nothing is
            // emitted when no channel is held, and a JSONException is only logged.
            JSONObject view = new JSONObject().put("message", str).put("action", (String) this.payload);
            ChannelBase webViewWrapper = (WebChannel) this.target;
            if (webViewWrapper != null) {
                webViewWrapper.emit("onError", view);
            }
        } catch (JSONException e) {
            AdLog.logJsonError();
        }
    }

    public void sendScreenInfo(int i, float f, int i2, int i3, int i4, int i5) {
        try {
            // JSONObject.put rejects a NaN or infinite density with JSONException, which is
            // logged, and then no event is sent.
            JSONObject finish = new JSONObject().put("width", i).put("height", i2).put("maxSizeWidth", i3).put("maxSizeHeight", i4).put("density", f).put("rotation", i5);
            ((WebChannel) this.target).emit("onScreenInfoChanged", finish);
        } catch (JSONException e) {
            AdLog.logJsonError();
        }
    }

    public void sendState(String str) {
        try {
            // Unlike sendError, this assumes the channel target is non-null.
            JSONObject state = new JSONObject().put("state", str);
            ((WebChannel) this.target).emit("onStateChanged", state);
        } catch (JSONException e) {
            AdLog.logJsonError();
        }
    }
}
