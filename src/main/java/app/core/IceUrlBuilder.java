package app.core;

import android.os.Messenger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Several small classes that the build merged into one; {@link #kind} tells which one an
 * instance is.
 *
 * <ul>
 *   <li>kind 4: builds an ICE server URI from its parts, e.g. {@code turn:host:3478?transport=udp};</li>
 *   <li>kind 2: collects the pages of a Drive folder listing for a cloud clean-up and hands the
 *       complete list to the clean-up step;</li>
 *   <li>a serial executor of work tasks ({@link #executor});</li>
 *   <li>the connection to a bound service: messages queue in {@link #pendingMessages} until
 *       {@link #messenger} is set.</li>
 * </ul>
 */
public class IceUrlBuilder implements AttributionResultCallback, Executor {
    public final int kind;

    // ---- ICE URI ---------------------------------------------------------------------------------
    public String scheme;
    public String host;
    public int port;
    public final ArrayList<String> params = new ArrayList<>();

    // ---- folder listing --------------------------------------------------------------------------
    public CloudSaveManager manager;
    public ChunkedFilterConsumer consumer;
    public LinkedList entries;
    public String folderId;

    // ---- executor / bound service ----------------------------------------------------------------
    /** Executor the tasks run on. */
    public Object executor;
    public Object pendingMessages = new LinkedBlockingDeque();
    public Messenger messenger;
    /** Coroutine context (a {@link ScopeContext}) the queued messages are sent from once bound. */
    public Object scope;

    public IceUrlBuilder(int kind) {
        this.kind = kind;
    }

    public IceUrlBuilder(CloudSaveManager manager, ChunkedFilterConsumer consumer, LinkedList entries, String folderId, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.consumer = consumer;
        this.entries = entries;
        this.folderId = folderId;
    }

    /** Adds the query parameter {@code key=value}. */
    public final void addParam(String key, String value) {
        this.params.add(key + "=" + value);
    }

    /** The ICE URI: {@code scheme:host:port} and the parameters after {@code ?}, joined by {@code &}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.scheme).append(':').append(this.host).append(':').append(this.port);
        for (int i = 0; i < this.params.size(); i++) {
            sb.append(i == 0 ? '?' : '&').append(this.params.get(i));
        }
        return sb.toString();
    }

    /** Kind 2: one page of the folder listing arrived; the next one is asked for, or the list handed on. */
    @Override
    public void onAttributionResult(AttributionResult result) {
        if (!result.success) {
            this.consumer.accept(new Result2(-1), null);
            return;
        }
        if (result.items != null) {
            this.entries.addAll(result.items);
        }
        Object next = result.token;
        if (next instanceof String && !((String) next).isEmpty()) {
            this.manager.listFiles(this.folderId, (String) next, this.entries, this.consumer);
            return;
        }
        this.consumer.accept(new Result2(0), this.entries);
    }

    @Override
    public void execute(Runnable task) {
        ((Executor) this.executor).execute(task);
    }
}
