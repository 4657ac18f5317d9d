/*
 * Single class that plays many callback and adapter roles, one per instance. Each constructor
 * stores a kind and a payload, and every interface method casts payload to the type it expects, so
 * only methods matching the instance's payload may be called; others fail with ClassCastException.
 * Among the methods, only onFragmentResult and toString branch on kind; the rest trust the caller
 * to pick the right instance. getInstance shares one instance built from a Context.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import enstone.camg.app.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;

public class TypedWrapper implements
        ConnectionProgressCallback,
        ServiceConnectionListener,
        ClientConnectionCallbacks,
        androidx.lifecycle.ViewModelProvider.Factory,
        ContentInfoImpl,
        androidx.fragment.app.FragmentResultListener,
        InsetsListener,
        FutureResolver,
        SeekListener,
        PositionListener,
        BinderCall,
        OptionReader,
        CallbackListener,
        TaskCallback,
        KeyReceiver,
        EngineLoadedListener,
        androidx.core.view.OnApplyWindowInsetsListener,
        AnalyzerAdapter.Analyzer,
        Runnable {

    /**
     * Key schema paired with the default schema for every instance built by the int constructor
     * outside kinds 20 and 23.
     */
    public static final KeySchema DEFAULT_KEY = new KeySchema(9, (byte) 0);
    /**
     * Created by getInstance on first use and reused afterwards.
     */
    public static TypedWrapper instance;

    /**
     * Set once per constructor; selects behavior in onFragmentResult and toString.
     */
    public final int kind;
    /**
     * Meaning depends on kind; each method casts it to its own expected type.
     */
    public Object payload;

    /**
     * Kind 20 starts with an empty list, kind 23 leaves payload null, and any other kind gets a
     * composite schema over the default and DEFAULT_KEY schemas.
     */
    public TypedWrapper(int argument) {
        this.kind = argument;
        switch (argument) {
            case 20:
                payload = new ArrayList<>();
                return;

            case 23:
                return;

            default:
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                Schema[] schemas = {Schemas.DEFAULT, DEFAULT_KEY};
                CompositeSchema composite = new CompositeSchema(18, schemas);
                Charset charset = TextEncodings.DEFAULT_CHARSET;
                payload = composite;
                return;
        }
    }

    public TypedWrapper(ContentInfo reference) {
        this.kind = 4;
        // Fails with NullPointerException on a null reference before it is stored.
        reference.getClass();
        payload = reference;
    }

    /**
     * The context of the first call builds the instance; contexts passed later are ignored. The
     * class lock makes concurrent first calls build only one.
     */
    public static final TypedWrapper getInstance(Context info) {

        synchronized (TypedWrapper.class) {
            if (instance == null) {
                instance = new TypedWrapper(info);
            }
            TypedWrapper current = instance;

            return current;

        }
    }

    /**
     * Drops both vendor scoped id entries under the same class lock that guards the singleton;
     * payload must be the RequestConfig of a Context instance.
     */
    public void clearVendorGpidIds() throws IOException {
        synchronized (TypedWrapper.class) {
            ((RequestConfig) payload).remove("vendor_scoped_gpid_v2_id");
            ((RequestConfig) payload).remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    /**
     * The option methods all delegate to DialogUtils with this instance.
     */
    @Override
    public Set getPriorities(OptionKey a) {
        return DialogUtils.getPriorities(this, a);
    }

    /**
     * Clears the messenger and connected flag before notifying the client. When flag is false the
     * client unregisters and its connector restarts with an intent for smsf.
     */
    @Override
    public void onServiceDisconnected(boolean flag) {
        CameraClient client = (CameraClient) payload;
        client.serviceMessenger = null;
        client.connected = false;
        client.onDisconnected();
        if (!flag) {
            client.unregister();
            client.connector.start(0, new Intent(client.context, smsf.class));
        }
    }

    @Override
    public Object retrieveOptionWithPriority(OptionKey a, OptionPriority b) {
        return DialogUtils.retrieveOptionWithPriority(this, a, b);
    }

    @Override
    public Set listOptions() {
        return DialogUtils.listOptions(this);
    }

    @Override
    public OptionPriority getOptionPriority(OptionKey a) {
        return DialogUtils.getOptionPriority(this, a);
    }

    /**
     * Scans every initializer without stopping, so when several share the class the last match
     * wins; with A, B, A and class A the third one builds the model. No match, or a match that
     * yields null, throws IllegalArgumentException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        ModelInitializer[] initializers = (ModelInitializer[]) this.payload;
        int length = initializers.length;
        int i = 0;
        Object model = null;
        while (i < length) {
            ModelInitializer initializer = initializers[i];
            if (initializer.modelClass.equals(modelClass)) {
                model = ((ComposeSource) initializer.initializer).invoke(extras);
            }
            i++;
        }
        if (model != null) {
            return (T) model;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    /**
     * The ContentInfo accessors apply to kind 4 instances.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public void onFailure(Throwable th) {
        PendingTasks.active.remove((PendingTask) payload);
    }

    /**
     * Clears the service proxy and wakes every thread waiting on the secondary lock.
     */
    @Override
    public void onConnectionSuspended(int i) {
        synchronized (((TaggedHolder2) payload).secondary) {
            ((TaggedHolder2) payload).extraTwo = null;
            ((TaggedHolder2) payload).secondary.notifyAll();
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) payload;
    }

    /**
     * Stores the proxy when a client exists; on DeadObjectException the holder's resources are
     * released instead. Either way waiters on the secondary lock are woken, and with no client
     * extraTwo keeps its old value.
     */
    @Override
    public void onConnected() {
        synchronized (((TaggedHolder2) payload).secondary) {
            try {
                TaggedHolder2 holder = (TaggedHolder2) payload;
                BaseServiceClient client = (BaseServiceClient) holder.tertiary;
                if (client != null) {
                    holder.extraTwo = (ServiceBinderProxy) client.getService();
                }
            } catch (DeadObjectException unused) {
                AdLog.reportException();
                TaggedHolder2.releaseResources((TaggedHolder2) payload);
            }
            ((TaggedHolder2) payload).secondary.notifyAll();
        }
    }

    @Override
    public boolean containsOption(OptionKey a) {
        return DialogUtils.containsOption(this, a);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) payload).getSource();
    }

    /**
     * Records load latency and schedules the ready task on the main handler. Example: startTime
     * 1000 and a current time of 1250 append 250.
     */
    @Override
    public void onEngineLoaded() {
        AdRuntime.instance.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        EngineLoadTask task = (EngineLoadTask) payload;
        long startTime = task.startTime;
        Long latency = currentTimeMillis - startTime;
        ArrayList latencies = task.latencies;
        latencies.add(latency);
        // Logs the first recorded latency, which is the one just added only when the list was
        // empty.
        AdLog.debug("LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies.get(0) + " ms.");
        Handler handler = MainHandlers.handler;
        EngineFuture engine = (EngineFuture) task.engine;
        EngineLoader loader = (EngineLoader) task.loader;
        LoadCallback callback = (LoadCallback) task.callback;
        EngineReadyTask readyTask = new EngineReadyTask(callback, engine, loader, latencies, startTime, 0);
        ConfigFlag delayFlag = AdFlags.loadDelayMillis;
        // The delay comes from the loadDelayMillis flag, unboxed from the registry.
        handler.postDelayed(readyTask, ((Integer) FlagRegistry.instance.values.get(delayFlag)).intValue());
    }

    @Override
    public long adjustSeekPosition(long j) {

        SeekState holder = (SeekState) payload;
        ((PositionListener) holder.getListener()).adjustSeekPosition(j);
        return j;

    }

    @Override
    public Object retrieveOptionOrDefault(OptionKey a, Object obj) {
        return DialogUtils.retrieveOptionOrDefault(this, a, obj);
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Unlisted kinds fall into default. An empty back stack finishes the activity,
     * otherwise one entry is popped.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        switch (kind) {
            default:
                arm activity = (arm) payload;
                androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                int size = manager.getBackStackEntryCount();
                if (size > 0) {
                    manager.popBackStack();
                    return;
                } else {
                    activity.finish();
                    return;
                }
            case 17:
                // A missing "en" key reads as false, so the fragment is passed false.
                boolean fullScreen = bundle.getBoolean("en");
                RemoteDeviceFragment.setFullscreen((RemoteDeviceFragment) payload, fullScreen);
                return;
            case 5:
                ((adm) payload).selectMenuItem(R.id.device_main_activity_menu_settings_id);
                return;
            case 11:
                ((al) payload).refresh();
                return;
        }
    }

    /**
     * Clears both seek flags before passing the start position on.
     */
    @Override
    public void onSeekStart(long j) {
        SeekState state = (SeekState) payload;
        state.seeking = false;
        state.scrubbing = false;
        ((SeekListener) state.getListener()).onSeekStart(j);
    }

    @Override
    public void onSeekReset() {
        SeekState state = (SeekState) payload;
        state.seeking = false;
        state.scrubbing = false;
        state.getListener();
    }

    /**
     * Rotates the views of the preview fragment held as payload.
     */
    @Override
    public void run() {
        DevicePreviewFragment.rotateViews((DevicePreviewFragment) payload);
    }

    /** Kind 15: an image of the QR code login's camera. */
    @Override
    public void analyze(android.media.Image image) {
        QrLoginScan.analyze((QrCodeLoginFragment) payload, image);
    }

    /**
     * Marks the client connected and sends the register request before the client's own connected
     * handling runs.
     */
    @Override
    public void onServiceConnected(IBinder iBinder) {
        Messenger messenger = new Messenger(iBinder);
        CameraClient client = (CameraClient) payload;
        client.serviceMessenger = messenger;
        client.connected = true;
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|REGISTER_CLIENT|REQ");
        client.sendBundle(bundle);
        client.onConnected();
    }

    @Override
    public Object retrieveOption(OptionKey a) {
        return DialogUtils.retrieveOption(this, a);
    }

    /**
     * Sends payload as a one-way transaction with code 1: interface token, callback binder, then
     * request. One-way means no reply parcel and no wait for the remote side; the parcel is
     * recycled even when transact throws.
     */
    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        BaseServiceClient client = (RemoteServiceClient) obj;
        ResultCallback2 callback = (ResultCallback2) obj2;
        ResultCallbackStub stub = new ResultCallbackStub(callback, 0);
        RemoteServiceProxy proxy = (RemoteServiceProxy) client.getService();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(proxy.descriptor);
        ParcelHelper.writeBinder(obtain, stub);
        ParcelHelper.writeParcelable(obtain, (RequestParcel) payload);
        try {
            proxy.asBinder().transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public Resolution getConfig() {
        return (Resolution) payload;
    }

    /**
     * The completer may be attached only once, checked before assigning; returns a label naming
     * the future.
     */
    @Override
    public Object attachCompleter(FutureCompleter obj) {
        ChainedFuture future = (ChainedFuture) payload;
        StateChecks.checkState("The result can only set once!", future.completer == null);
        future.completer = obj;
        return "FutureChain[" + future + "]";
    }

    /**
     * Copies all four insets into the view's insets rect, updates the header padding and top inset
     * (through the menu presenter), then consumes the system insets; the view draws only with
     * system insets and an inset foreground. The view's insets state is private to the Material
     * library, so its own handling does this work.
     */
    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        NavigationView navigationView = (NavigationView) payload;
        return com.google.android.material.internal.ScrimInsetsAccess.applyInsets(navigationView, insets);
    }

    /**
     * Moves are dropped while seeking is true.
     */
    @Override
    public void onSeekMove(long j) {
        SeekState state = (SeekState) payload;
        if (state.seeking) {
            return;
        }
        ((SeekListener) state.getListener()).onSeekMove(j);
    }

    /**
     * Dispatches using payload read as a Resolution.
     */
    public void findOptions(ResponseDispatcher resolver) {
        DialogUtils.dispatchEvent(getConfig(), resolver);
    }

    /**
     * Success and failure alike remove the pending task from the active set.
     */
    @Override
    public void onSuccess(Object obj) {
        Void ignored = (Void) obj;
        PendingTasks.active.remove((PendingTask) payload);
    }

    /**
     * Status 0 asks for the remote service with the client's scopes; any other status goes to the
     * failed listener when one is set.
     */
    @Override
    public void onReportServiceBinding(EventPayload event) {
        boolean z = event.statusCode == 0;
        BaseServiceClient client = (BaseServiceClient) payload;
        if (z) {
            client.requestRemoteService(null, client.getScopes());
            return;
        }
        ConnectionFailedListener listener = client.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(event);
        }
    }

    /**
     * A RemoteException is reported and swallowed, so delivery failures never reach the caller.
     */
    @Override
    public void onKeyReceived(HmacKey msg) {
        try {
            ((RemoteListener) payload).onMessage(msg.toItem());
        } catch (RemoteException unused) {
            AdLog.reportException();
        }
    }

    /**
     * Kind 4 shows the wrapped content; other kinds use the default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 4:
                return "ContentInfoCompat{" + ((ContentInfo) payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7 wraps the field in a TaggedHolder.
     */
    public TypedWrapper(EditText text) {
        this.kind = 7;
        payload = new TaggedHolder(text, 1);
    }

    /**
     * Kind 24 keeps the request, which accept later writes into its transaction.
     */
    public TypedWrapper(RequestClient client, RequestParcel request) {
        this.kind = 24;
        payload = request;
    }

    /**
     * Generic form for kinds whose payload needs no setup.
     */
    public TypedWrapper(int i, Object value) {
        this.kind = i;
        payload = value;
    }

    /**
     * Kind 0 shares one RequestConfig across instances, creating it from the first context seen.
     */
    public TypedWrapper(Context context) {
        this.kind = 0;
        if (RequestConfig.shared == null) {
            RequestConfig.shared = new RequestConfig(context);
        }
        payload = RequestConfig.shared;
        InfoHandler.init(context);
    }

    /**
     * Kind 10 serves as the view model factory over these initializers.
     */
    public TypedWrapper(ModelInitializer[] options) {
        this.kind = 10;
        Preconditions5.checkNotNull(options, "initializers");
        payload = options;
    }
}
