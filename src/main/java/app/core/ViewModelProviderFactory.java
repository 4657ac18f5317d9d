package app.core;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

/**
 * Several small classes that the build merged into one; {@link #kind} tells which one an instance
 * is.
 *
 * <ul>
 *   <li>view model provider ({@code new ViewModelProviderFactory(activity).get(X.class)}): returns
 *       the activity's one instance of X, made on first use;</li>
 *   <li>kind 21: a pending media file to write: context ({@link #first}), file reference
 *       ({@link #second}) and MIME type ({@link #third});</li>
 *   <li>kind 9: the set of worker types and folder names a cloud save works on, with the task to
 *       run when it is done;</li>
 *   <li>kind 8: continues a chain of Drive file requests once one of them answered;</li>
 *   <li>kind 12: sends a Drive request once the account is authorized;</li>
 *   <li>kind 14: receives the sub-folders listed for the Drive recordings screen;</li>
 *   <li>kind 24: a statistics request of a peer session;</li>
 *   <li>two-argument form: a camera's stream configuration map with its camera-id tag.</li>
 * </ul>
 */
public class ViewModelProviderFactory implements Callback, AttributionResultCallback, Consumer<Object>, StatusReceiver, RTCStatsCollectorCallback {
    /** View models per owner (activity); entries go away with their owner. */
    private static final WeakHashMap<Object, HashMap<Class<?>, Object>> STORES = new WeakHashMap<>();

    public static final int KIND_PROVIDER = -1;
    public static final int KIND_STREAM_MAP = -2;

    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public final boolean flag;

    /** The object this instance acts for (the owner activity, the session, ...). */
    public Object target;
    /** Executor of the role, where it has one. */
    public Object executor;
    /** Executors holder of the role, where it has one. */
    public Object executorHolder;
    /** The task being run for the role, where it has one. */
    public Object currentTask;
    /** Serial writer of the role, where it has one. */
    public Object diskWriter;

    /** View model provider for {@code owner}, normally an activity. */
    public ViewModelProviderFactory(Object owner) {
        this.kind = KIND_PROVIDER;
        this.target = owner;
        this.first = owner;
        this.flag = false;
    }

    /** A camera's stream configuration map ({@code streamMap}) with its camera-id tag. */
    public ViewModelProviderFactory(Object streamMap, Object tag) {
        this.kind = KIND_STREAM_MAP;
        this.first = streamMap;
        this.second = tag;
        this.target = streamMap;
        this.flag = false;
    }

    /** Callback roles (kinds 8, 12, 14, 24). */
    public ViewModelProviderFactory(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = first;
        this.executor = second instanceof Executor ? second : null;
        this.flag = false;
    }

    /** Data roles (kinds 9, 21, 23). */
    public ViewModelProviderFactory(Object first, Object second, Object third, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = first;
        this.flag = flag;
    }

    // ---- view model provider ------------------------------------------------------------------

    /** The owner's instance of {@code type}, made on first use. */
    public final <T> T get(Class<T> type) {
        Object owner = this.target;
        synchronized (STORES) {
            HashMap<Class<?>, Object> store = STORES.get(owner);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(owner, store);
            }
            Object model = store.get(type);
            if (model == null) {
                model = create(owner, type);
                store.put(type, model);
            }
            return type.cast(model);
        }
    }

    private static Object create(Object owner, Class<?> type) {
        try {
            if (owner instanceof Context) {
                Context app = ((Context) owner).getApplicationContext();
                if (app instanceof Application) {
                    for (Constructor<?> c : type.getConstructors()) {
                        Class<?>[] params = c.getParameterTypes();
                        if (params.length == 1 && params[0].isAssignableFrom(Application.class)) {
                            return c.newInstance(app);
                        }
                    }
                }
            }
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }

    /** Releases and forgets the view models of {@code owner}; called when it is finished. */
    public static void clear(Object owner) {
        HashMap<Class<?>, Object> store;
        synchronized (STORES) {
            store = STORES.remove(owner);
        }
        if (store == null) {
            return;
        }
        for (Map.Entry<Class<?>, Object> entry : store.entrySet()) {
            if (entry.getValue() instanceof AppViewModel) {
                ((AppViewModel) entry.getValue()).release();
            }
        }
    }

    // ---- callback roles -----------------------------------------------------------------------

    /**
     * Kind 12: the account authorization finished; the waiting Drive request is sent now, or,
     * without a token, its callback gets the failure (flag: the system has no cloud account).
     */
    @Override
    public void onResult(Event result) {
        if (this.kind == 12) {
            HttpRequest request = (HttpRequest) this.third;
            if (!result.successful) {
                request.callbackExecutor.execute(() -> RequestRunnable.deliver(request.callback, new StatusEvent(false, result.flag, null, null)));
                return;
            }
            Executor exec = (Executor) this.second;
            exec.execute(new RequestRunnable(request, 0));
        }
    }

    /** Kind 14: the sub-folders of the current Drive folder were listed. */
    @Override
    public void onAttributionResult(AttributionResult result) {
        if (this.kind != 14) {
            return;
        }
        DriveRecordingsFragment fragment = (DriveRecordingsFragment) this.first;
        LoadContext loadContext = (LoadContext) this.second;
        if (fragment.paused) {
            loadContext.callback.accept(new LoadResult(-1));
            return;
        }
        if (!result.success) {
            loadContext.callback.accept(new LoadResult(-10));
            return;
        }
        List folders = new ArrayList();
        if (result.items != null) {
            folders.addAll((List) result.items);
        }
        fragment.folders = folders;
        fragment.loadFolderPage(loadContext.mode, loadContext.callback);
    }

    /** Kind 8: one Drive file request of a chain answered; the next id of the list goes out. */
    @Override
    public void accept(Object response) {
        if (this.kind == 8) {
            CloudSaveManager.fetchFileChain((CloudSaveManager) this.first, (ArrayList) this.third, (Consumer) this.second);
        }
    }

    /** Kind 8: Drive answered the deletion of one file of the chain; a failure ends the chain (-12). */
    @Override
    public void receive(Object event) {
        if (this.kind == 8) {
            if (!((StatusEvent) event).success) {
                ((Consumer) this.second).accept(new StatusResult(-12));
                return;
            }
            accept(event);
        }
    }

    /**
     * Kind 24: the peer connection delivered its statistics. They are read on the session's
     * thread (TaskRunnable2 kind 22) and handed to the stats holder on the executor.
     */
    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        if (this.kind == 24) {
            ((PeerSession2) this.first).handler.post(new TaskRunnable2(report, this.second, this.third, 22));
        }
    }
}
