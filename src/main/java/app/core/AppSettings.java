package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.function.Consumer;

/**
 * Several classes that R8 merged into one. The fields a caller fills decide the role:
 * <ul>
 *   <li>The persistent settings of the application ({@code BaseApplication.settingsStore}): a
 *   JSON object kept in a private file, loaded on the "PersistantSettingsAsync" thread, read
 *   through {@code ObjectWrapper(10, settings)} snapshots and changed through
 *   {@code TaggedHolder4(settings)} editors. Other processes are told about a change by a
 *   broadcast carrying this instance's {@link #id}; they reload on it.</li>
 *   <li>The connectivity monitor of the REST API service ({@link RegistryService}): it watches the
 *   default network and reports the state to the registered status listener.</li>
 *   <li>{@code AppSettings(ApiInfo)}: a settings reader of a service; {@link #first} is a
 *   snapshot reader of the application settings.</li>
 * </ul>
 */
public class AppSettings {
    /** Name of the file that holds the settings, in the app's private files directory. */
    public static final String FILE_NAME = "persistant_settings.json";
    /** Broadcast sent after a commit; the "id" extra names the sender. */
    public static final String ACTION_CHANGED = "CAMG|PERSISTANT_SETTINGS_CHANGED";

    // Persistent settings role.
    public Object context;
    public Object storage;
    public Object monitor;
    public Object receiver;
    public Object pending;
    public Object thread;
    public Object looper;
    public Object handler;
    /** Identifies this instance in change broadcasts; also tags its delayed handler tasks. */
    public Object token = new Object();
    public String id;
    public final Object lock = new Object();
    /** Loaded settings, or null before the first load. {@link #values} is the same object. */
    public Object json;
    public Object values;
    /** Commits queued by editors, applied in order on the settings thread. */
    public Object pendingCommits = new LinkedList();

    // Connectivity monitor role.
    public Object server;
    public Object workerExecutor;
    public Object stateLock = new Object();
    public Object requestLock;
    public Object pendingRequests;
    public Object connectivityManager;
    public Object networkCallback;
    public Object tracker;
    /** Executor and listener that receive the connectivity state. */
    public TaskExecutor executor;
    public Object dispatcher;
    public Object statusConsumer;
    /** Last reported state: true while the default network reaches the internet. */
    public boolean enabled;
    public float scale;

    // Settings reader role.
    public Object first;
    public ApiInfo info;

    public AppSettings() {
    }

    /** Settings reader over the application settings of the given helper. */
    public AppSettings(ApiInfo info) {
        this.info = info;
        info.load();
        this.first = new ObjectWrapper(10, info.preferences);
    }

    // ---- persistent settings -----------------------------------------------------------------

    private File file() {
        return new File(((Context) this.context).getFilesDir(), FILE_NAME);
    }

    /** Reads the settings file once; a missing or unreadable file gives empty settings. */
    public void ensureLoaded() {
        synchronized (this.lock) {
            if (this.id == null && this.token instanceof String) {
                this.id = (String) this.token;
            }
            if (this.json != null) {
                return;
            }
            JSONObject loaded = null;
            if (this.context != null) {
                File file = file();
                if (file.exists()) {
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] data = new byte[(int) file.length()];
                        int read = 0;
                        while (read < data.length) {
                            int n = in.read(data, read, data.length - read);
                            if (n < 0) {
                                break;
                            }
                            read += n;
                        }
                        loaded = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
                    } catch (IOException | JSONException e) {
                        loaded = null;
                    }
                }
            }
            if (loaded == null) {
                loaded = new JSONObject();
            }
            this.json = loaded;
            this.values = loaded;
        }
    }

    /** Same as {@link #ensureLoaded()}. */
    public void load() {
        ensureLoaded();
    }

    /** Drops the loaded settings and reads the file again (another process changed it). */
    public void reload() {
        synchronized (this.lock) {
            this.json = null;
            this.values = null;
            ensureLoaded();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        synchronized (this.lock) {
            ensureLoaded();
            return ((JSONObject) this.json).optBoolean(key, defaultValue);
        }
    }

    public long getLong(long defaultValue, String key) {
        synchronized (this.lock) {
            ensureLoaded();
            return ((JSONObject) this.json).optLong(key, defaultValue);
        }
    }

    public String getString(String key, String defaultValue) {
        synchronized (this.lock) {
            ensureLoaded();
            return ((JSONObject) this.json).optString(key, defaultValue);
        }
    }

    /**
     * Writes the current settings to the file and tells the other processes. Runs on the
     * settings thread after the editors have changed {@link #values} under the lock.
     */
    public void commit() {
        String text;
        synchronized (this.lock) {
            ensureLoaded();
            text = ((JSONObject) this.json).toString();
        }
        File file = file();
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            temp.delete();
            return;
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            return;
        }
        Context ctx = (Context) this.context;
        Intent intent = new Intent(ACTION_CHANGED).setPackage(ctx.getPackageName()).putExtra("id", this.id);
        ctx.sendBroadcast(intent);
    }

    // ---- settings reader -----------------------------------------------------------------------

    /**
     * Shared editor of these settings ({@link TaggedHolder4} kind 18): callers put values in it and
     * then call {@link #dispatch()}.
     */
    public final Object editor = new TaggedHolder4(this);

    /** Applies what was put in {@link #editor} and commits it on the settings thread. */
    public void dispatch() {
        TaggedHolder4 e = (TaggedHolder4) this.editor;
        synchronized (e) {
            e.enqueueOrRun(null, null);
        }
    }

    public boolean isDebugNotifsEnabled() {
        return ((ObjectWrapper) this.first).getBoolean("dbg_notifs", false);
    }

    // ---- connectivity monitor ------------------------------------------------------------------

    /**
     * Checks the default network now. A network with internet access ends the check at once, so
     * the armed timeout is cancelled; otherwise the timeout reports the failure.
     */
    public void checkNetwork() {
        ConnectivityManager manager = (ConnectivityManager) this.connectivityManager;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        boolean connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (connected) {
            if (this.handler != null) {
                ((Handler) this.handler).removeCallbacksAndMessages(this.token);
            }
            reportState(true);
        }
    }

    /** The check got no network in time. */
    public void onCheckTimeout() {
        reportState(false);
    }

    private void reportState(boolean connected) {
        Consumer listener;
        TaskExecutor target;
        synchronized (this.stateLock) {
            this.enabled = connected;
            listener = this.dispatcher instanceof Consumer ? (Consumer) this.dispatcher : null;
            target = this.executor;
        }
        if (listener != null && target != null) {
            // The REST API event code of the service's broadcast (CAMG|RESTAPI-EVENT "ev"): 0 the
            // service works again, 2 it cannot reach the server.
            Integer state = connected ? 0 : 2;
            target.execute(() -> listener.accept(state));
        }
    }
}
