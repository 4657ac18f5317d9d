/*
 * Forwards many unrelated callbacks to the object in target, casting it to the type each method
 * expects: listeners, an SDP observer, a video sink, insets, fragment results, a layout helper,
 * WebView boundaries and service binding. Constructors set kind and build or take the target, and
 * several methods switch on kind to pick a branch. Calling a method whose cast does not fit the
 * target throws ClassCastException. Two static accessors keep process-wide instances, and the
 * map-backed one tracks ServiceConnections between bindServiceSafely and unbindQuietly.
 */
package app.core;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import enstone.camg.app.R;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONObject;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class MultiAdapter implements
  ChildBoundsCallback, WebViewFactorySource, TwoArgCall, VideoSink, AsyncMapper, QueryRunner,
  CancelListener, FutureListener, SuccessListener, FailureListener, SdpObserver, ValueStore, ActivityResultHandler, InsetsListener,
  MenuCallback, FragmentResultHandler, androidx.core.view.OnApplyWindowInsetsListener,
  androidx.fragment.app.FragmentResultListener
  {
@Override
public void onCanceled() {
    ((CountDownLatch) target).countDown();
}
@Override
public void onSuccess(Object o) {
    // Kind 6 ignores the value. Other kinds count down the latch in target, as onCanceled and
    // onFailure do, so the latch opens on any outcome.
    switch (kind) {
        case 6:
            Void v = (Void) o;
            return;
        default:
            ((CountDownLatch) target).countDown();
    }
}
@Override
public SyncResult apply(Object o) {
    // The mapped value is wrapped as an already completed result.
    return FutureHelpers.immediate(((Mapper) target).map(o));
}
@Override
public Object update(Combiner combiner, Resumption resumption) {
    // The combiner goes into an UpdateTransform with a null second argument before the store
    // delegate applies it.
    UpdateTransform transform = new UpdateTransform(combiner, null);
    return ((StoreDelegate) target).updateData(transform, resumption);
}
/**
 * Guards the creation of sharedInstance in getSharedInstance.
 */
public static final Object LOCK = new Object();
public static final ConfigRecord DEFAULT_CONFIG = new ConfigRecord(0, false, false, 0, 0);
/**
 * Lazily created by the synchronized getInstance; its target stays null.
 */
public static MultiAdapter instance;
/**
 * Volatile so that the double-checked read in getSharedInstance sees a fully built instance.
 */
public static volatile MultiAdapter sharedInstance;
/**
 * Receiver of every forwarded call; its type depends on which constructor built this instance.
 */
public Object target;
/**
 * Chooses the branch in onSuccess, onFrame, onFragmentResult and the int constructor.
 */
public final int kind;
public static final EmptyProviderRegistry cache = new EmptyProviderRegistry(10);

/**
 * The flag is ignored and target is left null.
 */
public MultiAdapter(int i, boolean flag) {
    this.kind = i;
}
@Override
public void onFailure(Exception exc) {
    ((CountDownLatch) target).countDown();
}
public void onError(Throwable th) {
    // Under the controller's lock, stops its helper, then finishes closing only when the state
    // ordinal is 3, 5 or 6 and the error is not a cancellation. In other states, or on a
    // cancellation, the helper is just left stopped.
    synchronized (((CaptureSessionController) target).lock) {
        ((CaptureSessionController) target).helper.stop();
        int x = DialogUtils2.ordinal(((CaptureSessionController) target).state);
        if ((x == 3 || x == 5 || x == 6) && !(th instanceof CancellationException)) {
            int i = ((CaptureSessionController) target).state;
            Logger4.debug("CaptureSession");
            ((CaptureSessionController) target).finishClose();
        }
    }
}
public MultiAdapter(int i, Object obj) {
    this.kind = i;
    this.target = obj;
}

public static synchronized MultiAdapter getInstance() {
    if (instance == null) {
        instance = new MultiAdapter(0, false);
    }
    return instance;
}

public static MultiAdapter getSharedInstance() {
    // Double-checked locking: the unlocked check skips the lock once the instance exists, and the
    // second check under LOCK stops two threads from both creating it. Kind 1 gets a
    // ConcurrentHashMap target, which is the map the binding methods use.
    if (sharedInstance == null) {
        Object obj = LOCK;
        synchronized (obj) {
            if (sharedInstance == null) {
                sharedInstance = new MultiAdapter(1);
            }
        }
    }
    MultiAdapter multiAdapter = sharedInstance;
    Preconditions.requireNonNull(multiAdapter);
    return multiAdapter;
}
public MultiAdapter(int i) {
    this.kind = i;
    // Kind 2 builds a composite of the default registry and the shared cache. Kind 29 makes a
    // latch of count 1, so one countDown releases its waiters. Any kind not listed gets a
    // ConcurrentHashMap.
    switch (i) {
        case 2:
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            ProviderRegistry2[] providerRegistry2Arr = {DefaultRegistry.INSTANCE, cache};
            CompositeRegistry composite = new CompositeRegistry(19, providerRegistry2Arr);
            Charset charset = Encodings.DEFAULT_CHARSET;
            this.target = composite;
            return;
        case 24:
            this.target = new ArrayList();
            return;
        case 29:
            this.target = new CountDownLatch(1);
            return;
        default:
            this.target = new ConcurrentHashMap();
    }
}
public MultiAdapter(StoragePaths paths) {
    this.kind = 4;
    // The settings file sits directly under the given root directory; readSettings reads it.
    this.target = new File((File) paths.rootDir, "com.crashlytics.settings.json");
}
public MultiAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
    this.kind = 12;
    // API 25 and up gets the ContentInfoApi25 form, and older versions get the legacy one.
    if (Build.VERSION.SDK_INT >= 25) {
        this.target = new ContentInfoApi25(contentUri, description, linkUri);
    } else {
        this.target = new ContentInfoLegacy(contentUri, description, linkUri, 15);
    }
}
public MultiAdapter(Context context, Uri uri) {
    this.kind = 10;
    // The acquired client may be null, which query and close both accept. close must be called to
    // release it.
    this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
}

@Override
public void onResult(Object obj) {
    // Any FALSE value in the result map counts as a rejection. The camera starts only when no
    // value is FALSE, and then only with a non-null host context.
    if (((Map) obj).containsValue(Boolean.FALSE)) {
        QrCodeLoginFragment.commitLoggingRejected(((QrCodeLoginFragment) target));
    } else {
        String str = QrCodeLoginFragment.LOGGING_ACCEPTED_TAG;
        Context applicationContext = (((QrCodeLoginFragment) target).getHostContext());
        if (applicationContext != null) {
            ((QrCodeLoginFragment) target).startCamera(applicationContext);
        }
    }
}
@Override
public void accept(Object obj, Object obj2) {
    // Writes the interface token, then the payload, and sends transaction code 1 with flag 1
    // (one-way) and no reply parcel. The parcel is recycled even if transact throws. The callback
    // gets its null result only after the send, and any throwable is rethrown unchecked.
    try {
        BaseServiceClient client = (BaseServiceClient) obj;
        ResultCallback2 callback = (ResultCallback2) obj2;
        BinderBase binder = (BinderBase) client.getService();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(binder.descriptor);
        ParcelWriter.writeValue(obtain, (RequestPayload) target);
        try {
            binder.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
        callback.setResult(null);
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
}
public ByteBuffer getByteBuffer() {
    return ((Image.Plane)target).getBuffer();
}

@Override
public StaticsBoundaryInterface getStatics() {
    // The factory's raw statics object is wrapped through BoundaryProxy as the typed interface;
    // createWebView wraps its result the same way.
    return (StaticsBoundaryInterface) BoundaryProxy.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
}
@Override
public int parentStart() {
    return ((ModuleHost) target).getLeftPadding();
}

@Override
public int childStart(View view) {
    ViewGroup.MarginLayoutParams marginLayoutParams = (ChildLayoutParams) view.getLayoutParams();
    ((ModuleHost) target).getClass();
    // Example: left 100, decor inset 8 and left margin 4 give 88, the outer left edge including
    // decoration and margin.
    return (view.getLeft() - ((ChildLayoutParams) view.getLayoutParams()).decorInsets.left) - marginLayoutParams.leftMargin;
}
@Override
public String[] supportedFeatures() {
    return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
}

@Override
public WebViewProviderBoundaryInterface createWebView(WebView webView) {
    return (WebViewProviderBoundaryInterface) BoundaryProxy.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
}
@Override
public ValueFlow getData() {
    return ((StoreDelegate) target).data;
}

@Override
public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
    ContentProviderClient contentProviderClient = (ContentProviderClient) target;
    // A null client, as when no provider was found, yields null instead of a cursor; a
    // RemoteException yields null too.
    if (contentProviderClient == null) {
        return null;
    }
    try {
        // strArr2 fills the single placeholder in the fixed selection "query = ?". No sort order
        // or cancellation signal is passed.
        return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
    } catch (RemoteException e) {
        return null;
    }
}

/**
 * The layout's insets listener: equal insets change nothing; otherwise they are stored, the layout
 * draws only when there is a top inset or a background, children that fit system windows and
 * have a behavior see them, and layout is requested on every change. The stored insets and the
 * draw flag are private to the layout, so its own handling does this work. The insets are
 * returned as given and never consumed here.
 */
@Override
public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
    androidx.coordinatorlayout.widget.CoordinatorLayoutAccess.setWindowInsets(coordinatorLayout, insets);
    return insets;
}

@Override
public boolean onItemSelected(Item2 item2, MenuItem menuItem) {
    // Returns true only when a listener exists and its fragment reports the item as not handled.
    // With no listener, or with a handled item, the result is false.
    Object listener = com.google.android.material.navigation.NavigationBarAccess.selectedListener((BottomNavigationView) target);
    if (listener != null) {
        TypedHolder typedHolder = (TypedHolder) listener;
        int itemId = menuItem.getItemId();
        String tag = RemoteDeviceFragment.exitAction;
        if (!((RemoteDeviceFragment) typedHolder.target).handleMenuSelection(itemId)) {
            return true;
        }
    }
    return false;
}
@Override
public void onModeChange(Item2 item2) {
}
public int getPixelStride2() {
    return ((Image.Plane)target).getPixelStride();
}

@Override
public void onCreateFailure(String str) {
    AtomicInteger instanceCount = PeerSession2.instanceCount;
    ((PeerSession2) target).handler.post(new DispatchRunnable(17, this));
}

@Override
public void onCreateSuccess(SessionDescription sessionDescription) {
    ((PeerSession2) target).handler.post(new ReportTask(this, 6, sessionDescription));
}
@Override
public void onFrame(VideoFrame videoFrame) {
    switch (kind) {
        case 9:
            // Kind 9 hands the frame to the fragment's executor. The frame is retained first and
            // released if the executor refuses the task, so the count stays balanced.
            videoFrame.retain();
            try {
                ((DevicePreviewFragment) target).frameExecutor.execute(new DispatchTask3(this, 29, videoFrame));
                return;
            } catch (RejectedExecutionException e) {
                videoFrame.release();
                return;
            }
        default:
            // The frame is retained before the post. A refused post releases it again, leaving its
            // reference count unchanged.
            videoFrame.retain();
            if (!((RtcConnection) target).handler.post(new DispatchTask2(this, 2, videoFrame))) {
                videoFrame.release();
            }
    }
}
@Override
public void onSetFailure(String str) {
}
@Override
public void onSetSuccess() {
}
@Override
public void onFragmentResult(String str, Bundle bundle) {
    switch (kind) {
        // Kind 8 selects the help menu item and kind 13 closes the current screen. Kind 20 and the
        // default both apply the "en" fullscreen flag to their targets.
        case 8:
            ((adm) target).selectMenuItem(R.id.device_main_activity_menu_help_id);
            return;
        case 13:
            ((BaseScreen) target).getScreenManager().closeCurrent();
            return;
        case 20:
            // getBoolean gives false when the "en" key is absent.
            boolean fullscreen2 = bundle.getBoolean("en");
            RemoteDeviceFragment.setFullscreen((RemoteDeviceFragment) target, fullscreen2);
            return;
        default:
            boolean fullscreen = bundle.getBoolean("en");
            ((arm) target).applyFullscreen(fullscreen);
    }
}

@Override
public int childEnd(View view) {
    ViewGroup.MarginLayoutParams marginLayoutParams = (ChildLayoutParams) view.getLayoutParams();
    ((ModuleHost) target).getClass();
    // Mirror of childStart: right 200, inset 8 and margin 4 give 212.
    return view.getRight() + ((ChildLayoutParams) view.getLayoutParams()).decorInsets.right + marginLayoutParams.rightMargin;
}

@Override
public int parentEnd() {
    ModuleHost moduleHost = (ModuleHost) target;
    // Example: width 300 with right padding 16 gives 284.
    return moduleHost.width - moduleHost.getRightPadding();
}

@Override
public View childAt(int i) {
    return ((ModuleHost) target).getChild(i);
}

public int getRowStride2() {
    return ((Image.Plane)target).getRowStride();
}
@Override
public void close() {
    ContentProviderClient contentProviderClient = (ContentProviderClient) target;
    if (contentProviderClient != null) {
        contentProviderClient.release();
    }
}
/**
 * Returns the parsed JSON, or null when the file is missing or when reading or parsing throws an
 * Exception. The stream is closed on every path.
 */
public JSONObject readSettings() {
    Log.isLoggable("FirebaseCrashlytics", 3);
    FileInputStream fileInputStream = null;
    JSONObject jSONObject = null;
    try {
        File file = (File) target;
        if (file.exists()) {
            fileInputStream = new FileInputStream(file);
            // The bytes are decoded as UTF-8 before parsing.
            String l = new String(StreamUtils.readAllBytes(fileInputStream), java.nio.charset.StandardCharsets.UTF_8);
            jSONObject = new JSONObject(l);
        } else {
            Log.isLoggable("FirebaseCrashlytics", 2);
        }
    } catch (Exception e) {
    } catch (Throwable th) {
        IoUtils.closeQuietly(fileInputStream);
        throw th;
    }
    IoUtils.closeQuietly(fileInputStream);
    return jSONObject;
}
public void unbindQuietly(Context context, ServiceConnection serviceConnection) {
    // TrackedConnection instances never go through the map. A connection registered in the map has
    // its stored value unbound, and the entry is removed in finally even if unbinding throws.
    // Unregistered connections are unbound directly. All unbind errors are swallowed.
    if (!(serviceConnection instanceof TrackedConnection)) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) target;
        if (concurrentHashMap.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                try {
                    context.unbindService(serviceConnection2);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
                return;
            } finally {
                concurrentHashMap.remove(serviceConnection);
            }
        }
    }
    try {
        context.unbindService(serviceConnection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
    }
}
public boolean bindServiceSafely(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
    boolean bindService;
    ComponentName component = intent.getComponent();
    if (component != null) {
        String packageName = component.getPackageName();
        "com.google.android.gms".equals(packageName);
        // A package that cannot be found is not treated as stopped, and binding goes ahead.
        try {
            // 0x200000 marks a stopped package; binding to it is skipped
            if ((PackageAccess.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
    if (!(serviceConnection instanceof TrackedConnection)) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) target;
        // putIfAbsent registers the connection as its own value before binding, so that
        // unbindQuietly can find it later.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction());
        }
        try {
            // API 29 and up with an executor uses the executor overload; otherwise the plain
            // overload is used.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }
            if (!bindService) {
                // Removing by key and value drops the entry only while it still maps to this
                // connection. This undoes the registration after a refused or failed bind.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
            }
            return bindService;
        } catch (Throwable th) {
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
    }
    boolean bindService2;
    // TrackedConnection instances bind directly and are never added to the map.
    if (Build.VERSION.SDK_INT >= 29 && executor != null) {
        bindService2 = context.bindService(intent, i, executor, serviceConnection);
    } else {
        bindService2 = context.bindService(intent, serviceConnection, i);
    }
    return bindService2;
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Declared to return RuntimeException so that callers can write throw rethrowUnchecked(t); it
    // never returns.
    throw (T) thrown;
}
}
