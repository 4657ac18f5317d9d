package app.core;

import android.content.Context;
import android.net.Uri;

/**
 * Client of the app's event log: writes {@link LogRecord}s (and reads them back for the events
 * screen) on its own thread, between {@link #startThread()} and {@link #stopThread()}.
 *
 * <p>Kind 1 is the log of the app's events; kind 0 the log of the devices the app was shared
 * with. Each lives in the table of that name of the app's log content provider.
 */
public class AlarmController extends AsyncLogsClient {
    public static final int KIND_DEVICES = 0;
    public static final int KIND_EVENTS = 1;

    public final int kind;
    /** The database client of the log (same as {@link #dbClient}). */
    public final Object holder;
    /** Callbacks of the list requests in progress, by token (same as {@link #tfCallbacks}). */
    public final Object pendingTasks;

    public AlarmController(Context context, int kind) {
        super(context, logUri(context, kind));
        this.kind = kind;
        this.holder = this.dbClient;
        this.pendingTasks = this.tfCallbacks;
    }

    /** Content address of the log of {@code kind}. */
    public static Uri logUri(Context context, int kind) {
        String table = kind == KIND_EVENTS ? "events" : "devices";
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".logs").appendPath(table).build();
    }

    /** Same as {@link #startThread()}. */
    public final void start() {
        startThread();
    }

    /** Same as {@link #startThread()}. */
    public final void open() {
        startThread();
    }

    /** Same as {@link #stopThread()}. */
    public final void stop() {
        stopThread();
    }

    /** Same as {@link #stopThread()}. */
    public final void close() {
        stopThread();
    }

    /** Same as {@link #submit(LogRecord, CommandBase, java.util.concurrent.Executor)}. */
    public final Object record(LogRecord record, CommandBase done, java.util.concurrent.Executor executor) {
        return submit(record, done, executor);
    }

    /** Same as {@link #submit(LogRecord, CommandBase, java.util.concurrent.Executor)}. */
    public final Object log(LogRecord record, CommandBase done, java.util.concurrent.Executor executor) {
        return submit(record, done, executor);
    }

    /** Same as {@link #post(LogRecord)}. */
    public final void dispatch(LogRecord record) {
        runSimple(record);
    }

    /** Writes {@code record}, with no callback. Same as {@link #runSimple(LogRecord)}. */
    public final void post(LogRecord record) {
        runSimple(record);
    }
}
