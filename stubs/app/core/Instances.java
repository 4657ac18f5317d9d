// Stand-in for a renamed class of the Google data transport runtime: TransportRuntime (with its Uploader).
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The transport runtime. It exists once {@link #initialize} was called; before that
 * {@link #getInstance()} throws, as the library does. Its {@link #scheduler} (the uploader) works
 * through the events stored for a transport context.
 */
public final class Instances {
    /** The uploader: sends the stored events of a context in batches. */
    public static final class Uploader {
        public final LocalEventStore store;
        public final EventScheduler backends;

        public Uploader(LocalEventStore store, EventScheduler backends) {
            this.store = store;
            this.backends = backends;
        }

        /**
         * Works through the stored events of context (attempt counts from 1). Events whose
         * backend is not registered cannot be sent and are counted as dropped.
         */
        public void execute(EventQuery context, int attempt) {
            SQLiteDatabase database = this.store.getDatabase();
            ArrayList events = this.store.loadEvents(database, context, this.store.config.loadBatchSize);
            if (events.isEmpty()) {
                return;
            }
            if (!this.backends.backendRegistry.containsKey(context.backendName)) {
                this.store.recordDropped(events.size(), DropReason.REASON_UNKNOWN, context.backendName);
            }
        }
    }

    private static Instances instance;

    public final Uploader scheduler;

    public Instances(Uploader scheduler) {
        this.scheduler = scheduler;
    }

    public static synchronized void initialize(Instances runtime) {
        instance = runtime;
    }

    public static synchronized Instances getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }
}
