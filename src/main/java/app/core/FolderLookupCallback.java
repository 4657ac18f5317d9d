package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several classes that R8 merged into one; the constructor picks the role:
 * <ul>
 *   <li>{@code (Looper, PermaRecorderState, service)}: the messenger bridge of the permanent
 *   recorder service. Clients register through {@link #messenger}; the bridge keeps them in
 *   {@link #clients} and answers with the recorder {@link #state} and stored {@link #settings}
 *   (the messages are handled by {@code CameraMessageHandler} kind 8).</li>
 *   <li>{@code (NearbyBroadcasterService, Looper)}: the helper of the nearby broadcaster service
 *   (client callbacks, message handler, the BLE advertiser {@link #bluetoothMonitor}).</li>
 *   <li>{@code (a, b, c, d, e, kind, flag)}: a callback. Kind 3 is one step of a Drive folder
 *   path lookup ({@link CloudSaveManager#findFolderPath}); kind 7 the listener of a JSON
 *   request; other kinds hold what their caller reads.</li>
 *   <li>{@code ()}: a value holder (file store state, shared-preferences queue, component
 *   container of {@link #components}).</li>
 * </ul>
 */
public class FolderLookupCallback implements AttributionResultCallback {
    private static final String TAG = "FolderLookupCallback";

    /** Status of a folder lookup that failed ("gdriveApiListFilesError" in the sync log). */
    public static final int STATUS_LOOKUP_FAILED = -10;

    public final int kind;
    public final boolean flag;

    // Callback role (7-argument constructor).
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    // Names the JSON request listener role reads.
    public Object holder;
    public Object token;
    public Object executor;
    public Object session;
    public Object items;
    /** Last failure reported to {@link #onFailure}. */
    public Throwable failure;
    /** Last result reported to {@link #onSuccess}. */
    public Object result;

    // Permanent recorder bridge role.
    public Object controller;
    public Object state;
    public Object clients;
    public Object settings;
    public Messenger messenger;

    // Nearby broadcaster helper role.
    public Object callbacks;
    public Object messageHandler;
    public Object bluetoothMonitor;
    public Object stateListener;
    public Object listenerExecutor;

    // Value holder roles.
    public Object store;
    public Object handler;
    public long totalSize;
    public long fileLength;
    public Object queue;
    public Object prefs;
    public Object key;
    public Object separator;
    public Object sink;
    public Object viewTrackers;
    public Object extra;
    /** Components of the container role, by class. */
    public final HashMap<Class, Object> components = new HashMap<>();
    /** Components of the container role registered under a qualified key (e.g. an executor). */
    public final HashMap<QualifiedKey, Object> qualifiedComponents = new HashMap<>();

    public FolderLookupCallback() {
        this.kind = 0;
        this.flag = false;
    }

    public FolderLookupCallback(Object first, Object second, Object third, Object fourth, Object fifth, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.holder = first;
        this.token = second;
        this.executor = third;
        this.session = fourth;
        this.items = fifth;
    }

    /** Messenger bridge of the permanent recorder service. */
    public FolderLookupCallback(Looper looper, PermaRecorderState state, DownloadService service) {
        this.kind = 8;
        this.flag = false;
        ApiInfo apiInfo = new ApiInfo(service);
        this.controller = new TaggedWrapper(apiInfo);
        this.settings = new TaggedHolder(apiInfo);
        this.state = state;
        this.clients = new LinkedList<MessengerHolder2>();
        this.messenger = new Messenger(new CameraMessageHandler(this, looper, 8));
    }

    /** Helper of the nearby broadcaster service. */
    public FolderLookupCallback(NearbyBroadcasterService service, Looper looper) {
        this.kind = 9;
        this.flag = false;
        this.callbacks = new HashMap();
        this.listenerExecutor = new TaskExecutor(looper, false);
        this.messageHandler = new MessengerHandler(service, looper);
        // The advertised id: the account's user id, which a camera of the account compares with
        // its own, then this viewer's system id (DispatchTask3 kind 3 reads the two longs).
        ObjectWrapper props = new ObjectWrapper(10, ((BaseApplication) service.getApplicationContext()).settingsStore);
        byte[] payload = java.nio.ByteBuffer.allocate(16)
                .putLong(props.getLong(0L, "user_id"))
                .putLong(props.getLong(0L, "system_id"))
                .array();
        this.bluetoothMonitor = new BleAdvertiser(service, looper, payload);
        this.stateListener = new BluetoothStateListener(this);
    }

    /** Sends a bundle to one client; a client that is gone is logged and skipped. */
    public static void sendBundle(Bundle bundle, Messenger messenger) {
        Message message = Message.obtain();
        message.setData(bundle);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            Log.w(TAG, "client gone", e);
        }
    }

    /** Component of the given class in the container role, or null. */
    public Object get(Class cls) {
        return this.components.get(cls);
    }

    /** Same as {@link #get(Class)}. */
    public Object getComponent(Class cls) {
        return get(cls);
    }

    /** Provider of the component of the given class; looks it up in the container each time. */
    public Supplier getProvider(final Class cls) {
        return new Supplier() {
            @Override
            public Object get() {
                return FolderLookupCallback.this.get(cls);
            }
        };
    }

    /** Component registered under the qualified key in the container role, or null. */
    public Object getQualified(QualifiedKey key) {
        return this.qualifiedComponents.get(key);
    }

    /** All components of the given class in the container role. */
    public Set getAll(Class cls) {
        HashSet all = new HashSet();
        Object component = this.components.get(cls);
        if (component instanceof Set) {
            all.addAll((Set) component);
        } else if (component != null) {
            all.add(component);
        }
        return all;
    }

    /** The chain or load this callback listens to ended well; its result is kept. */
    public void onSuccess(Object result) {
        this.result = result;
    }

    public void onFailure(Throwable t) {
        this.failure = t;
        Log.w(TAG, "operation failed", t);
    }

    /**
     * One step of a Drive folder path lookup (kind 3): the first folder found goes on to the next
     * path segment; when there is none, the folder is made in its parent (Drive's answer goes to
     * {@link MultiHolder#onFolderCreated}) and the lookup goes on from it; a failed listing ends
     * the lookup with a status.
     */
    @Override
    public void onAttributionResult(AttributionResult result) {
        if (this.kind != 3) {
            return;
        }
        CloudSaveManager manager = (CloudSaveManager) this.first;
        FolderCallback callback = (FolderCallback) this.second;
        LinkedList rest = (LinkedList) this.fifth;
        if (!result.success || result.items == null) {
            callback.accept(new StatusResult(STATUS_LOOKUP_FAILED), null);
            return;
        }
        ArrayList found = result.items;
        if (found.isEmpty()) {
            String parent = (String) this.third;
            String name = (String) this.fourth;
            ResultConsumer made = (status, folderId) -> {
                if (((StatusResult) status).isError()) {
                    callback.accept((StatusResult) status, null);
                } else {
                    manager.findFolderPath((String) folderId, rest, callback);
                }
            };
            MultiHolder created = new MultiHolder(made, name, manager, 0);
            JSONObject folder = new JSONObject();
            try {
                folder.put("name", name);
                folder.put("mimeType", "application/vnd.google-apps.folder");
                folder.put("parents", new JSONArray().put(parent != null ? parent : "root"));
            } catch (JSONException ignored) {
            }
            DriveFileLister lister = manager.driveClient;
            ResponseCallback2 answer = response -> {
                StatusEvent event = (StatusEvent) response;
                JSONObject json = (JSONObject) event.status;
                created.onFolderCreated(new FolderCreateResult(event.success, json == null ? null : json.optString("id", null)));
            };
            lister.sendRequest(1, Uri.parse(lister.scheduler.driveUrl("/drive/v3/files")), folder, 30000, true, answer, manager.executor);
            return;
        }
        Entry folder = (Entry) found.get(0);
        manager.findFolderPath(folder.id, rest, callback);
    }
}
