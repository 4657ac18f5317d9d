package app.core;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BiConsumer;

/**
 * Several small holders that R8 merged into one class.
 * <ul>
 *   <li>{@code TaggedHolder(ApiInfo)}: the settings reader of a screen or service. {@link #first}
 *   (also reachable as {@link #target}, {@link #store}, {@link #jsonStore} and
 *   {@link #mTaggable}) is an {@code ObjectWrapper(10, settings)} snapshot of the application
 *   settings; the methods below read typed values from it.</li>
 *   <li>{@code TaggedHolder(Context)}: the permission helper of a screen (context and
 *   auto-revoke checker).</li>
 *   <li>{@code TaggedHolder(first, kind, second)} and the other constructors: a tagged pair, e.g.
 *   a context and a {@link UriFileRef} to delete (kind 25), or an executor and a handler; kind 24
 *   (a completer and the camera runtime) is told when the runtime's initialization is over.</li>
 *   <li>Kind 8 ({@code TaggedHolder(8, manager, listener, false)}): gets the cloud settings that a
 *   cloud sync asked for; kind 13 ({@code TaggedHolder(executor, 13, upload)}): gets Drive's
 *   answer to making an upload session. Both go on with {@link CloudUploadSteps}.</li>
 * </ul>
 */
public class TaggedHolder implements WorkerRunnable.Callback, CloudGetCallback, ResponseCallback2 {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public boolean flag;

    // Settings reader role: all name the reader held in first.
    public Object target;
    public Object store;
    public Object jsonStore;
    public Object mTaggable;
    public ApiInfo info;

    // Permission helper role.
    public Object context;
    public Object revokeChecker;

    /** Settings reader over the application settings of the given helper. */
    public TaggedHolder(ApiInfo info) {
        this.kind = 0;
        this.info = info;
        this.context = info.context;
        info.load();
        setReader(new ObjectWrapper(10, info.preferences));
    }

    /** Permission helper of a screen. */
    public TaggedHolder(Context context) {
        this.kind = 1;
        this.context = context;
        this.first = context;
        this.revokeChecker = new AutoRevokeChecker(context);
    }

    public TaggedHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = second;
    }

    public TaggedHolder(Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.target = first;
    }

    public TaggedHolder(Object first, Object second, Object third) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaggedHolder(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public TaggedHolder(Object first, Object second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    private void setReader(ObjectWrapper reader) {
        this.first = reader;
        this.target = reader;
        this.store = reader;
        this.jsonStore = reader;
        this.mTaggable = reader;
    }

    private ObjectWrapper reader() {
        return (ObjectWrapper) this.first;
    }

    /** Request code of {@link #requestPermissions()}. */
    public static final int REQUEST_PERMISSIONS = 1;

    /**
     * Permission helper role: asks for the runtime permissions the app uses that are not granted
     * yet (the same list the settings screen's status icon checks). Needs an activity context;
     * the screen's icons pick up the answer on their next refresh.
     */
    public void requestPermissions() {
        if (!(this.context instanceof android.app.Activity)) {
            return;
        }
        android.app.Activity activity = (android.app.Activity) this.context;
        ArrayList<String> wanted = new ArrayList<>();
        wanted.add(android.Manifest.permission.CAMERA);
        wanted.add(android.Manifest.permission.RECORD_AUDIO);
        if (android.os.Build.VERSION.SDK_INT < 31) {
            wanted.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            wanted.add(android.Manifest.permission.BLUETOOTH_SCAN);
            wanted.add(android.Manifest.permission.BLUETOOTH_ADVERTISE);
            wanted.add(android.Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            wanted.add(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        if (android.os.Build.VERSION.SDK_INT < 29) {
            wanted.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            if (ImageRefreshTask.missing(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /** Makes sure the settings are loaded and takes a snapshot of them as they are now. */
    public void ensureLoaded() {
        if (this.info != null) {
            this.info.load();
        }
        reader().loadSnapshot();
    }

    /** Drops the held snapshot and reads the current settings again. */
    public void clearPreferences() {
        if (this.info != null) {
            this.info.load();
        }
        reader().loadSnapshot();
    }

    /** A login counts only with a non-empty token and non-zero user and system ids. */
    public boolean isLoggedIn() {
        ObjectWrapper props = reader();
        return !props.getString("access_token", "").isEmpty()
                && props.getLong(0L, "user_id") != 0L && props.getLong(0L, "system_id") != 0L;
    }

    /** Registered with the server: the same test as {@link #isLoggedIn()}. */
    public boolean isRegistered() {
        return isLoggedIn();
    }

    public String getAppStyle() {
        return reader().getString("app_style", "");
    }

    public boolean isDebugNotifsEnabled() {
        return reader().getBoolean("dbg_notifs", false);
    }

    /** Frame rate of the permanent recorder, stored as "num/denom"; 30/1 by default. */
    public Pair getRecordingFps() {
        return getPermaRecorderFps();
    }

    public Pair<Integer, Integer> getPermaRecorderFps() {
        return readFps("permarecorder_recording_fps", new Pair<>(30, 1));
    }

    /** Frame rate of motion sensor recordings, stored as "num/denom"; 30/1 by default. */
    public Pair<Integer, Integer> getMotionSensorRecordingFps() {
        return readFps("motion_sensor_recording_fps", new Pair<>(30, 1));
    }

    /** Frame rate of the motion analysis, stored as "num/denom"; 1/6 by default. */
    public Pair<Integer, Integer> getMotionSensorAnalysisFps() {
        return readFps("motion_sensor_analysis_fps_fraction", new Pair<>(1, 6));
    }

    private Pair<Integer, Integer> readFps(String key, Pair<Integer, Integer> fps) {
        String[] parts = reader().getString(key, String.format(Locale.ENGLISH, "%d/%d", fps.first, fps.second)).split("/");
        if (parts.length == 2) {
            try {
                fps = new Pair<>(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            } catch (NumberFormatException e) {
                // A malformed stored fraction keeps the default.
            }
        }
        return fps;
    }

    /**
     * The user directory for recordings: the stored "app_usr_dir_uri", or the "usrdir" folder of
     * the app's public storage.
     */
    public Uri buildUsrDirUri() {
        String packageName = ((Context) this.context).getPackageName();
        String fallback = new Uri.Builder().scheme("externalfilesdir")
                .authority(packageName + ".publicstorage").appendPath("usrdir").build().toString();
        return Uri.parse(reader().getString("app_usr_dir_uri", fallback));
    }

    /**
     * The file of a delete request (kind 25): second holds the {@link UriFileRef}, whose base Uri
     * is resolved like a thumbnail request's (an "externalfilesdir" Uri becomes its file Uri).
     */
    public static UriFileRef resolveRequest(TaggedHolder holder) {
        UriFileRef ref = (UriFileRef) holder.second;
        return new UriFileRef(MediaFileUtils.resolveUri((Context) holder.first, ref.uri), ref.paths, ref.name);
    }

    /** Kind 8: the cloud settings of a cloud sync arrived. */
    @Override
    public void bindState(Lock2 result) {
        if (this.kind == 8) {
            CloudUploadSteps.cloudInfo((CloudSaveManager) this.first, (java.util.function.Consumer) this.second, result);
        }
    }

    /** Kind 13: Drive answered the request for an upload session; handed on on the executor. */
    @Override
    public void onResponse(Object response) {
        if (this.kind == 13) {
            ((java.util.concurrent.Executor) this.first).execute(() -> CloudUploadSteps.sessionCreated((ShareLinkHandler) this.second, (StatusEvent) response));
        }
    }

    /** Hands a billing status and its purchases to the listener held in first. */
    public void deliverStatus(ResponseStatus status, ArrayList purchases) {
        if (this.first instanceof BiConsumer) {
            ((BiConsumer) this.first).accept(status, purchases);
        }
    }

    /** Kind 24: the camera runtime is initialized; the provider's initialization completes with it. */
    @Override
    public void onSuccess(Object value) {
        ((FutureCompleter) this.first).set(this.second);
    }

    /** Kind 24: the camera runtime's initialization failed, and so does the provider's. */
    @Override
    public void onFailure(Throwable failure) {
        ((FutureCompleter) this.first).setException(failure);
    }
}
