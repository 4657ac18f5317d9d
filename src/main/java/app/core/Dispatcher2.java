/*
 * Adapts many unrelated callback and helper roles onto one class. The int kind picks the role, and
 * the untyped fields source and payload hold the objects that role needs. Each constructor fixes
 * kind and fills the fields, and each interface method casts them to the types its own role
 * expects, so a method only works on an instance built by the matching constructor. The roles
 * include a retrying HTTP request loop with conditional cache headers, lazy lookup of transport
 * backend factories from service meta-data, WorkManager helpers, lazy extension-constructor
 * lookup, WebRTC stats reporting, and future and queue callbacks that branch on kind.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.util.TimeZone;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class Dispatcher2 implements Completable, CallbackListener, ErrorListener, PageLoadListener, StatsHolder, RequestPerformer, SurfaceFutureCallback, HandleProvider, ResultCallback, AdLoadListener, Sink2 {

    /**
     * Role selector, fixed at construction; dispatchEvent, onSurfaceError, onSuccess and onFailure
     * branch on it, while the other methods assume their role's field types.
     */
    public final int kind;
    /**
     * Role-specific object, cast without checks by each method; getBackendFactory also treats null
     * here as "backend map not built yet".
     */
    public Object payload;
    /**
     * Second role-specific object; constructors differ in which argument goes here versus payload.
     */
    public Object source;

    /**
     * Sets only the role; source and payload stay null until assigned elsewhere.
     */
    public Dispatcher2(int kind) {
        this.kind = kind;
    }

    /**
     * Type 9 keeps the context in source and leaves payload null, so getBackendFactory builds its
     * map on first use. Every other type wraps the context in a TaskRunner and shares one
     * process-wide MultiHolder.
     */
    public Dispatcher2(Context context, int type) {
        this.kind = type;
        switch (type) {
            case 9:
                this.payload = null;
                this.source = context;
                break;
            default:
                this.source = new TaskRunner(context, Defaults.INSTANCE);
                MultiHolder instance;
                // Creating the shared MultiHolder under the class lock lets concurrent
                // constructors produce a single instance, built from the application context
                // rather than the passed one.
                synchronized (MultiHolder.class) {
                    if (MultiHolder.instance == null) {
                        MultiHolder.instance = new MultiHolder(context.getApplicationContext());
                    }
                    instance = MultiHolder.instance;
                }
                this.payload = instance;
                break;
        }
    }

    /**
     * HTTP role used by createRenderer: the pool performs requests and the ConfigFlag lends and
     * takes back read buffers.
     */
    public Dispatcher2(ByteBufferPool pool) {
        this.kind = 18;
        this.source = pool;
        this.payload = new ConfigFlag(0, (byte) 0);
    }

    /**
     * Database role: getDependentWorkSpecIds queries source, and a tracker over the same database
     * sits in payload.
     */
    public Dispatcher2(WorkDatabase_Impl database) {
        this.kind = 0;
        this.source = database;
        this.payload = new DatabaseTracker(database, 0);
    }

    /**
     * Extension role: the flag starts false, meaning the extension class has not yet been found
     * missing; createExtractor sets it once.
     */
    public Dispatcher2(ExtensionLoader loader) {
        this.kind = 17;
        this.source = loader;
        this.payload = new AtomicBoolean(false);
    }

    public Dispatcher2(HashBase ambient, Object object) {
        this.kind = 12;
        ParameterChecks.checkNotNullParameter(ambient, "ambient");
        this.source = ambient;
        this.payload = object;
    }

    /**
     * Card role used by setCardPadding; source stays null.
     */
    public Dispatcher2(CardView cardView) {
        this.kind = 4;
        this.payload = cardView;
    }

    private final void ignoreFailure(Throwable th) {}

    /** ResultCallback role: the block of the memoizer runs as with {@link DispatchElement}. */
    @Override
    public Object onResult(ComposeMemoizer memoizer, ResumableContinuation continuation) {
        return DispatchElement.INSTANCE.onResult(memoizer, continuation);
    }

    /**
     * Runs the request in a loop until it returns a response or throws. Each pass sends
     * conditional cache headers, returns on 304 or a 2xx code, and otherwise sorts the failure
     * into retry or give-up. A retry raises the policy's retry count and doubles its timeout.
     * Checked exceptions escape through sneakyThrow without being declared.
     */
    @Override
    public NetworkResponse createRenderer(NetworkRequest request) {
        try {
            RetryPolicy policy = request.retryPolicy;
            long startTime = SystemClock.elapsedRealtime();
            while (true) {
                Collections.emptyList();
                HttpResponseData status = null;
                IOException ioe;
                byte[] entryBytes;
                attempt: {
                    int statusCode;
                    List headers;
                    try {
                        // A cached entry adds If-None-Match from its etag and If-Modified-Since
                        // from lastModified; with no entry no conditional headers are sent. A
                        // lastModified of 0 or less omits the date header.
                        CacheEntry cacheEntry = request.cacheEntry;
                        Map cacheHeaders;
                        if (cacheEntry == null) {
                            cacheHeaders = Collections.emptyMap();
                        } else {
                            HashMap headerMap = new HashMap<>();
                            String etag = cacheEntry.etag;
                            if (etag != null) {
                                headerMap.put("If-None-Match", etag);
                            }
                            long lastModified = cacheEntry.lastModified;
                            if (lastModified > 0L) {
                                // HTTP dates need English day and month names in GMT, for example
                                // "Tue, 01 Jan 2030 00:00:00 GMT", whatever the device locale or
                                // zone.
                                DateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                                headerMap.put("If-Modified-Since", sdf.format(new Date(lastModified)));
                            }
                            cacheHeaders = headerMap;
                        }
                        ((ByteBufferPool) this.source).getClass();
                        status = ByteBufferPool.performRequest(request, cacheHeaders);
                        statusCode = status.code;
                        headers = Collections.unmodifiableList(status.headers);
                        // Not Modified: the cached body is reused and the response is flagged as
                        // not modified. Its headers are the server's plus any cached header whose
                        // name, compared case-insensitively, the 304 did not carry. For example, a
                        // 304 with Date merged with a cache holding Date and Content-Type keeps
                        // the server's Date and adds the cached Content-Type. With no cache entry
                        // the body is null.
                        if (statusCode == 304) {
                            long lifetime = SystemClock.elapsedRealtime() - startTime;
                            CacheEntry entry = request.cacheEntry;
                            NetworkResponse response;
                            if (entry == null) {
                                response = new NetworkResponse(304, null, true, lifetime, headers);
                            } else {
                                TreeSet seenHeaders = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                                if (!headers.isEmpty()) {
                                    for (HttpHeader header : (List<HttpHeader>) headers) {
                                        seenHeaders.add(header.name);
                                    }
                                }
                                ArrayList merged = new ArrayList<>(headers);
                                List allHeaders = entry.allResponseHeaders;
                                if (allHeaders != null) {
                                    if (!allHeaders.isEmpty()) {
                                        for (HttpHeader header : (List<HttpHeader>) entry.allResponseHeaders) {
                                            if (!seenHeaders.contains(header.name)) {
                                                merged.add(header);
                                            }
                                        }
                                    }
                                } else if (!entry.responseHeaders.isEmpty()) {
                                    for (Map.Entry header : (Set<Map.Entry>) entry.responseHeaders.entrySet()) {
                                        if (!seenHeaders.contains(header.getKey())) {
                                            merged.add(new HttpHeader((String) header.getKey(), (String) header.getValue()));
                                        }
                                    }
                                }
                                response = new NetworkResponse(304, entry.data, true, lifetime, merged);
                            }
                            return response;
                        }
                        BodyStream body = (BodyStream) status.body;
                        if (body == null) {
                            body = null;
                        }
                        // The body is copied through a 1024-byte pooled buffer into an output
                        // sized from contentLength. The finally block closes the stream (only
                        // logging a close failure), returns the buffer and closes the output even
                        // when a read throws. A response with no body yields an empty array.
                        if (body != null) {
                            int bufferSize = status.contentLength;
                            ConfigFlag pool = (ConfigFlag) this.payload;
                            ByteArrayOutput baos = new ByteArrayOutput(bufferSize, pool);
                            byte[] buf = null;
                            try {
                                buf = pool.acquire(1024);
                                while (true) {
                                    int count = body.read(buf);
                                    if (count == -1) {
                                        break;
                                    }
                                    baos.write(buf, 0, count);
                                }
                                entryBytes = baos.toByteArray();
                            } finally {
                                try {
                                    body.close();
                                } catch (IOException ignored) {
                                    NetLog.warn("Error occurred when closing InputStream");
                                }
                                pool.release(buf);
                                baos.close();
                            }
                        } else {
                            entryBytes = new byte[0];
                        }
                    } catch (IOException e) {
                        ioe = e;
                        entryBytes = null;
                        break attempt;
                    }
                    try {
                        long lifetime = SystemClock.elapsedRealtime() - startTime;
                        // Logs every response when logging is enabled, and otherwise only those
                        // taking longer than 3000 ms.
                        if (NetLog.enabled || lifetime > 3000L) {
                            NetLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, lifetime, entryBytes != null ? Integer.valueOf(entryBytes.length) : "null", statusCode, policy.retryCount);
                        }
                        // Any code outside 200–299 is turned into an IOException, so it reaches
                        // the failure sorting below with its body bytes kept.
                        if (statusCode < 200 || statusCode > 299) {
                            throw new IOException();
                        }
                        return new NetworkResponse(statusCode, entryBytes, false, SystemClock.elapsedRealtime() - startTime, headers);
                    } catch (IOException e) {
                        ioe = e;
                    }
                }
                RetryInfo headerTask;
                // Socket timeouts retry as "socket". A malformed URL and a missing response throw
                // at once. 401 and 403 retry as "auth", other 4xx throw ClientErrorException, and
                // any other code throws TransportFailure without retrying. A response whose body
                // could not be read retries as "network".
                if (ioe instanceof SocketTimeoutException) {
                    headerTask = new RetryInfo(4, "socket", new TransportFailure(), false);
                } else {
                    boolean malformed = ioe instanceof MalformedURLException;
                    String url = request.url;
                    if (malformed) {
                        throw new RuntimeException("Bad URL ".concat(String.valueOf(url)), ioe);
                    }
                    if (status == null) {
                        throw new NoResponseException(ioe);
                    }
                    int statusCode = status.code;
                    NetLog.debug("Unexpected response code %d for %s", statusCode, url);
                    if (entryBytes != null) {
                        List headers = Collections.unmodifiableList(status.headers);
                        SystemClock.elapsedRealtime();
                        if (headers != null) {
                            if (headers.isEmpty()) {
                                Collections.emptyMap();
                            } else {
                                TreeMap headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                                for (HttpHeader header : (List<HttpHeader>) headers) {
                                    headerMap.put(header.name, header.value);
                                }
                            }
                        }
                        if (headers != null) {
                            Collections.unmodifiableList(headers);
                        }
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new ClientErrorException();
                            }
                            throw new TransportFailure();
                        }
                        headerTask = new RetryInfo(4, "auth", new NetworkException(), false);
                    } else {
                        headerTask = new RetryInfo(4, "network", new TransportFailure(), false);
                    }
                }
                // The label names the retry in request markers; the timeout before doubling is
                // kept for those markers.
                String retryType = (String) headerTask.label;
                int oldTimeout = policy.timeoutMs;
                try {
                    RetryException networkError = (RetryException) headerTask.failure;
                    // The count is raised before the check, so a policy starting at retryCount 0
                    // gets one retry and gives up on the second failure. The timeout doubles each
                    // time, for example 2500 ms becomes 5000 ms.
                    int attempts = ++policy.retryCount;
                    policy.timeoutMs = (int) (float) oldTimeout + oldTimeout;
                    if (attempts > 1) {
                        throw networkError;
                    }
                } catch (RetryException retryEx) {
                    // The give-up marker is recorded before the failure is rethrown to the caller.
                    request.addMarker(retryType + "-timeout-giveup [timeout=" + oldTimeout + "]");
                    throw retryEx;
                }
                request.addMarker(retryType + "-retry [timeout=" + oldTimeout + "]");
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a backend name to a factory class listed in the meta-data of the
     * TransportBackendDiscovery service, building the map once while payload is null. If the
     * service or its meta-data is missing, an empty map is cached, so the package manager is not
     * asked again.
     */
    public CctBackendFactory getBackendFactory(String name) {
        if ((Map) payload == null) {
            Context context = (Context) this.source;
            BaseBundle metaData = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    metaData = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (metaData == null) {
                payload = Collections.EMPTY_MAP;
            } else {
                this.payload = new HashMap<>();
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    // Each "backend:<class>" key lists comma-separated names, and substring(8)
                    // strips the 8-character prefix. For example, key "backend:a.B" with value
                    // "cct, x" maps "cct" and "x" to "a.B". Blank names are skipped, and a name
                    // listed under two keys keeps whichever key is read last.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                            String backends = ((String) value);
                        for (String backend : backends.split(",", -1)) {
                            String trimmed = backend.trim();
                            if (!trimmed.isEmpty()) {
                                ((Map) this.payload).put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
            }
        }
        // An unknown name returns null. Otherwise the class is created through its no-argument
        // constructor, and each reflective failure caught below also returns null. A class that is
        // not a CctBackendFactory makes asSubclass throw ClassCastException, which is not caught.
        String className = (String) ((Map) this.payload).get(name);
        if (className == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Generic role constructor: the first argument goes to source and the last to payload.
     */
    public Dispatcher2(Object obj, int type, Object obj2) {
        this.kind = type;
        this.source = obj;
        this.payload = obj2;
    }

    /**
     * Generic role constructor with the opposite order: obj goes to payload and obj2 to source.
     * The flag only tells this overload apart from the others.
     */
    public Dispatcher2(int type, Object obj, Object obj2, boolean flag) {
        this.kind = type;
        this.payload = obj;
        this.source = obj2;
    }

    /**
     * Work role used by startWork: both collaborators must be non-null.
     */
    public Dispatcher2(Processor processor, WorkTaskExecutor workTaskExecutor) {
        this.kind = 16;
        ParameterChecks.checkNotNullParameter(processor, "processor");
        ParameterChecks.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.source = processor;
        this.payload = workTaskExecutor;
    }

    /**
     * Builds one ConfigEntry per name, in the set's insertion order, keyed by name in the source
     * map. All entries share the single ListenerRegistry kept in payload. A provider argument that
     * is not a Provider is replaced by a newly created default.
     */
    public Dispatcher2(Context context, Object provider, LinkedHashSet linkedHashSet) throws BuildException {
        this.kind = 3;
        ListenerRegistry listenerRegistry = new ListenerRegistry(7);
        this.source = new HashMap();
        this.payload = listenerRegistry;
        Provider create = provider instanceof Provider ? (Provider) provider : Provider.create(context, ColorUtils.getDefault());
        for (String name : (LinkedHashSet<String>) linkedHashSet) {
            ConfigEntry entry = new ConfigEntry(context, name, create, (ListenerRegistry) payload);
            ((HashMap) this.source).put(name, entry);
        }
    }

    /**
     * The time argument is not stored.
     */
    public Dispatcher2(TaskExecutor executor, ConnectionTask task, long ignoredTime) {
        this.kind = 6;
        this.source = executor;
        this.payload = task;
    }

    /**
     * Combines the payload byte array and its length with the handle obtained from source.
     */
    @Override
    public Handle getHandle() {
        AtomicInteger counter = Counters.counter;
        Handle handle = ((HandleProvider) this.source).getHandle();
        byte[] bytes = (byte[]) this.payload;
        return new ByteArrayHandle(new z.kU0(bytes), bytes.length, handle);
    }
    
    /**
     * Records the picker's candidate pair as the pending offer and notifies the listener. The
     * WebSocket message is sent only while a client exists and lastEventTime equals 4. A null
     * picker still sends the message, with an empty JSON body.
     */
    @Override
    public void reportConnectionStats(ResolutionPicker resolutionPicker) {
        CameraSession session = (CameraSession) this.payload;
        long timestamp = session.startTime;
        String id = (String) this.source;
        RtcConnection rtcConnection = session.rtcConnection;
        if (resolutionPicker != null) {
            rtcConnection.pendingOffer = new TaggedHolder(resolutionPicker.getHolder(), 20, id);
            StateListener connectionListener = rtcConnection.listener;
            if (connectionListener != null) {
                connectionListener.onChanged();
            }
        }
        if (rtcConnection.webSocketClient != null && rtcConnection.lastEventTime == 4L) {
            JSONObject payload = new JSONObject();
            if (resolutionPicker != null) {
                try {
                    TaggedHolder holder = resolutionPicker.getHolder();
                    CandidateStats remote = (CandidateStats) holder.first;
                    String adapter;
                    if (remote != null) {
                        JSONObject remoteJson = new JSONObject();
                        remoteJson.put("address", remote.address);
                        remoteJson.put("address+", id);
                        remoteJson.put("port", remote.port);
                        remoteJson.put("networkAdapterType", remote.adapterType);
                        remoteJson.put("protocol", remote.protocol);
                        // Candidate kinds map as 1 host, 2 srflx, 3 prflx, 4 relay, and any other
                        // value unknown; the same mapping is repeated for the local candidate.
                        int kind = remote.candidateKind;
                        if (kind == 1) {
                            adapter = "host";
                        } else if (kind != 2) {
                            adapter = kind != 3 ? (kind != 4 ? "unknown" : "relay") : "prflx";
                        } else {
                            adapter = "srflx";
                        }
                        remoteJson.put("candidateType", adapter);
                        payload.put("remote-candidate", remoteJson);
                    }
                    CandidateStats local = (CandidateStats) holder.second;
                    if (local != null) {
                        JSONObject localJson = new JSONObject();
                        localJson.put("address", local.address);
                        localJson.put("port", local.port);
                        localJson.put("networkAdapterType", local.adapterType);
                        localJson.put("protocol", local.protocol);
                        int kind = local.candidateKind;
                        if (kind == 1) {
                            adapter = "host";
                        } else if (kind != 2) {
                            adapter = kind != 3 ? (kind != 4 ? "unknown" : "relay") : "prflx";
                        } else {
                            adapter = "srflx";
                        }
                        localJson.put("candidateType", adapter);
                        payload.put("local-candidate", localJson);
                    }
                    // Durations are in seconds: a connection made 1500 ms after the start gives
                    // 1.5. The full duration is measured up to now. Any JSON failure is swallowed,
                    // and whatever was already built is still sent.
                    Long instant = session.connectedAt;
                    if (instant != null) {
                        payload.put("connectionDurationSec", (instant.longValue() - timestamp) / 1000.0d);
                        payload.put("fullConnectionDurationSec", (SystemClock.elapsedRealtime() - timestamp) / 1000.0d);
                    }
                } catch (Exception ignored) {
                }
            }
            rtcConnection.webSocketClient.send(0, null, "switchtop2p", payload);
        }
    }

    /**
     * Transforms the runner's init task on the direct executor, so the mapper runs on whichever
     * thread completes the task.
     */
    @Override
    public ValueWrapper initAsync() {
        ValueWrapper task = ((TaskRunner) this.source).initAsync();
        CallbackMapper mapper = new CallbackMapper(13, this);
        task.getClass();
        return task.transform(Executors2.direct, mapper);
    }

    /**
     * The task is handed to the executor whatever the event's connected flag or result.
     */
    @Override
    public void onConnectionChanged(ConnectionEvent event) {
        ConnectionTask task = (ConnectionTask) this.payload;
        boolean connected = event.connected;
        TaskExecutor executor = (TaskExecutor) source;
        if (!connected) {
            executor.execute(task);
        } else {
            ApiResult apiResult = event.result;
            if (apiResult != null && apiResult.success) {
                executor.execute(task);
            } else {
                executor.execute(task);
            }
        }
    }

    /**
     * Kind 7 forwards to the folder callback's sink, and any other kind to the shared
     * MultiHolder's owner; getClass makes a null event throw first.
     */
    @Override
    public void dispatchEvent(Object o) {
        switch (kind) {
            case 7: {
                Event event = (Event) o;
                event.getClass();
                ((Sink) ((FolderLookupCallback) payload).sink).accept(event);
                break;
            }
            default: {
                Event event = (Event) o;
                event.getClass();
                ((Sink) ((MultiHolder) payload).owner).accept(event);
                break;
            }
        }

    }

    /**
     * A cancellation that arrives while the request is in state 2 is only logged at debug.
     * Anything else has its state validated and is logged as a warning. Kind 7 picks the dual-node
     * log tag.
     */
    @Override
    public void onSurfaceError(Throwable th) {
        if (kind != 7) {
            int state = ((SurfaceRequest) source).state;
            if (state != 2 || !(th instanceof CancellationException)) {
                SurfaceStates.validateState(state);
                Logger4.warn("SurfaceProcessorNode");
            } else
                Logger4.debug("SurfaceProcessorNode");

        } else {
            int state = ((SurfaceRequest) source).state;
            if (state != 2 || !(th instanceof CancellationException)) {
                SurfaceStates.validateState(state);
                Logger4.warn("DualSurfaceProcessorNode");
            } else {
                Logger4.debug("DualSurfaceProcessorNode");
            }
        }
    }

    /**
     * Sends an htmlLoaded message carrying only the id taken from the payload map; the load
     * details are not forwarded.
     */
    @Override
    public void onPageLoaded(String url, int status, String detail, boolean finished) {
        HtmlBridge bridge = ((HtmlBridge) this.source);
        bridge.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("id", (String) ((Map) this.payload).get("id"));
        bridge.sender.send(hashMap);
    }

    /**
     * Starts the request task and returns SUCCESS at once, without waiting for the task to finish.
     */
    @Override
    public CommandResult handle(String value) {
        ConfigDefaults defaults = RuntimeConfig.defaults;
        RuntimeConfig config = Components.instance.runtimeConfig;
        new RequestTask((Context) this.source, (String) this.payload, value, null).start();
        return CommandResult.SUCCESS;
    }

    /**
     * Logs the failure, then reports it to the remote service as an item, an error and a mode, in
     * that order. A RemoteException stops the remaining calls and is only logged.
     */
    @Override
    public void onAdFailedToLoad(HmacKey hmacKey) {
        ServiceInterface serviceInterface = (ServiceInterface) source;
        try {
            String canonicalName = ((MediationHolder) payload).adapter.getClass().getCanonicalName();
            int code = hmacKey.code;
            String msg = hmacKey.message;
            AdLog.logMessage(canonicalName + "failed to load mediation ad: ErrorCode = " + code
                    + ". ErrorMessage = " + msg + ". ErrorDomain = " + hmacKey.domain);
            serviceInterface.addItem(hmacKey.buildResponse());
            serviceInterface.reportError(code, msg);
            serviceInterface.setMode(code);
        } catch (RemoteException e) {
            AdLog.logException();
        }
    }

    /**
     * On success the intent is launched. On TaskException the error is shown and the fragment's
     * busy flag is cleared.
     */
    @Override
    public void onTaskResult(ValueWrapper task) {
        DebugFragment debugFragment = (DebugFragment) this.payload;
        try {
            task.getOrThrow(TaskException.class);
            Intent intent = ((IntentFactory) source).createIntent();
            debugFragment.launcher.launch(intent);
            String tag = DebugFragment.tag;
        } catch (TaskException e) {
            DebugFragment.showError(debugFragment, e);
            debugFragment.busy = false;
        }
    }

    /**
     * Kind 22 chains the sync actions so that each starts only after the previous future, with a
     * failure listener on each link. The final completion is attached to the last future, and an
     * empty or null list runs the folder runnable directly. Kind 24 marks the update done and
     * drops its cache key. Other kinds queue the item and deliver the next ready request under the
     * holder's lock.
     */
    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 22: {
                List syncActions = ((ResultBatch) o).items;

                FolderLookupCallback folderLookupCallback = (FolderLookupCallback) this.source;
                FutureChain futureChain = (FutureChain) this.payload;
                Executor executor = (ManagedExecutorService) futureChain.executor;

                if (syncActions == null || syncActions.isEmpty()) {
                    executor.execute(new FolderRunnable(folderLookupCallback, 0));
                } else {
                    SyncResult previous = FutureDefaults.completed;
                    for (SyncResult action : (List<SyncResult>) syncActions) {
                        previous = FutureUtil.transformAsync(FutureUtil.addFailureListener(previous, Throwable.class, new FailureCallback(3, folderLookupCallback), executor), new SyncStep(futureChain, folderLookupCallback, action, 1), executor);
                    }
                    ChainCompletion completion = new ChainCompletion(futureChain, 13, folderLookupCallback);
                    CompletionRunnable delegating = new CompletionRunnable(previous, 0, completion);
                    previous.addListener(delegating, executor);
                }
                break;
            }

            case 24:
                PendingUpdate pendingUpdate = (PendingUpdate) o;
                pendingUpdate.done = true;
                ((StateOwner) this.payload).cache.remove((String) this.source);

                break;
            default:
                ConfigHolder configHolder = (ConfigHolder) this.payload;
                QueueItem item = (QueueItem) o;
                synchronized (configHolder) {
                    ((RequestQueue) ((ConfigHolder) this.payload).queue).add(item, (RequestConfig) this.source);
                    RequestConfig next = ((RequestQueue) ((ConfigHolder) this.payload).queue).poll();
                    if (next != null) {
                        ((ConfigHolder) this.payload).deliver(next);
                    }
                }
                break;
        }
    }

    /**
     * Kind 22 forwards the failure and posts a follow-up on the main executor, and kind 24 ignores
     * failures. Other kinds remove the failed request and, under the same lock as onSuccess,
     * deliver every queued request if the failed one was batched, or at most one otherwise.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            case 22: {
                ((FolderLookupCallback) this.source).onFailure(th);

                Executor executor = MainExecutors.executor;
                executor.execute(new PendingRunnable(23, (FutureChain) this.payload));
                break;
            }

            case 24:

                break;
            default:
                synchronized (this.payload) {
                    ((RequestQueue) ((ConfigHolder) this.payload).queue).remove((RequestConfig) this.source);
                    RequestConfig next = ((RequestQueue) ((ConfigHolder) this.payload).queue).poll();
                    if (((RequestConfig) this.source).batched) {
                        for (; next != null; next = ((RequestQueue) ((ConfigHolder) this.payload).queue).poll()) {
                            ((ConfigHolder) this.payload).deliver(next);
                        }
                    } else if (next != null) {
                        ((ConfigHolder) this.payload).deliver(next);
                    }
                }
                break;
        }
    }

    /**
     * Looks up the extension constructor under the flag's lock, so concurrent callers do not race.
     * Once the class is found missing, every later call returns null without looking again. Any
     * other lookup error is wrapped and thrown. The extractor is created outside the lock.
     */
    public Extractor createExtractor(Object... args) {
        AtomicBoolean missing = (AtomicBoolean) payload;
        Constructor constructor;
        synchronized (missing) {
            if (((AtomicBoolean) payload).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) source).getConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is not on the classpath; remember that and stop trying.
                    ((AtomicBoolean) payload).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Posts the acknowledgement onto the connection's handler, so the callback runs on that
     * handler's thread.
     */
    public void postResult(ResponseStatus result) {

        ((Handler) ((ClientConnection) this.payload).handler).post(new DispatchTask2((AcknowledgeCallback) this.source, 7, result));

    }

    /**
     * Stores the insets as shadow bounds and adds them to the content padding. For example,
     * content padding 8 with a left inset of 4 gives a left padding of 12.
     */
    public void setCardPadding(int left,  int top, int right, int bottom) {
        CardView cardView = (CardView) this.payload;
        CardViewInternals.shadowBounds(cardView).set(left, top, right, bottom);
        Rect rect = CardViewInternals.contentPadding(cardView);
        CardViewInternals.setPaddingDirect(cardView, rect.left + left, rect.top + top, rect.right + right, rect.bottom + bottom);

    }

    public void startWork(Identifier workSpecId, int i) {
        ParameterChecks.checkNotNullParameter(workSpecId, "workSpecId");
        StartWorkRunnable runnable = new StartWorkRunnable((Processor) this.source, workSpecId, false, i);
        // Runs the start runnable on the work task executor rather than on the caller's thread.
        IceUrlBuilder executor = (IceUrlBuilder) (WorkTaskExecutor) this.payload;
        executor.execute(runnable);
    }

    /**
     * Returns the ids of work specs that depend on the given prerequisite, or an empty list when
     * there are none. The database call asserts it is not on the main thread, and the finally
     * block closes the cursor and releases the query even when reading fails.
     */
    public ArrayList getDependentWorkSpecIds(String id) {
        SimpleQuery acquire = SimpleQuery.create(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        acquire.bindString(1, id);
        WorkDatabase db = (WorkDatabase_Impl) this.source;
        db.assertNotMainThread();
        Cursor query = db.query(acquire, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Kind 26 keeps an immutable copy of the array together with the int array.
     */
    public Dispatcher2(ImmutableObjectArray array, int[] iArr) {
        this.kind = 26;
        this.source = AbstractImmutableList.copyOf(array);
        this.payload = iArr;
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
