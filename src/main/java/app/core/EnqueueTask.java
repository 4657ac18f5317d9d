package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/**
 * Reads one page of the event log on the log client's thread: up to {@link #count} records older
 * than {@link #beforeMillis} (0: from the newest), newest first, limited to the given tags when
 * there are any. The callback registered under {@link #token} gets {@code (true, records)}, or
 * {@code (false, null)} when the log could not be read, on the caller's executor.
 */
public final class EnqueueTask implements Runnable {
    public final AsyncLogsClient client;
    public final long beforeMillis;
    public final int count;
    public final List tags;
    public final Executor callbackExecutor;
    public final Object token;

    public EnqueueTask(AsyncLogsClient client, long beforeMillis, int count, List tags, Executor callbackExecutor, Object token) {
        this.client = client;
        this.beforeMillis = beforeMillis;
        this.count = count;
        this.tags = tags;
        this.callbackExecutor = callbackExecutor;
        this.token = token;
    }

    @Override
    public void run() {
        ArrayList<LogRecord> records = null;
        try {
            records = query();
        } catch (RuntimeException e) {
            records = null;
        }
        boolean ok = records != null;
        ArrayList<LogRecord> result = records;
        this.callbackExecutor.execute(() -> {
            Object callback;
            HashMap callbacks = (HashMap) this.client.tfCallbacks;
            synchronized (callbacks) {
                callback = callbacks.remove(this.token);
            }
            if (callback instanceof BiConsumer) {
                ((BiConsumer) callback).accept(ok, result);
            }
        });
    }

    private ArrayList<LogRecord> query() {
        TaggedHolder4 endpoint = (TaggedHolder4) this.client.dbClient;
        ContentResolver resolver = ((Context) endpoint.first).getContentResolver();
        Uri uri = (Uri) endpoint.second;
        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        if (this.beforeMillis > 0) {
            selection.append("timestamp < ?");
            args.add(String.valueOf(this.beforeMillis));
        }
        if (this.tags != null && !this.tags.isEmpty()) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append("tag IN (");
            for (int i = 0; i < this.tags.size(); i++) {
                selection.append(i == 0 ? "?" : ",?");
                args.add(String.valueOf(this.tags.get(i)));
            }
            selection.append(')');
        }
        String[] columns = {"_id", "level", "tag", "timestamp", "text", "extra"};
        Cursor cursor = resolver.query(uri, columns, selection.length() == 0 ? null : selection.toString(),
                args.toArray(new String[0]), "timestamp DESC");
        if (cursor == null) {
            return null;
        }
        ArrayList<LogRecord> records = new ArrayList<>();
        try {
            while (cursor.moveToNext() && (this.count <= 0 || records.size() < this.count)) {
                records.add(new LogRecord(cursor.getLong(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
