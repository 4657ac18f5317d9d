package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.Executor;

/**
 * Reads one record of the event log by its id on the log client's thread (kind 11, queued by
 * {@link AsyncLogsClient#enqueueBt}). The record, or null when it is not there or the log could
 * not be read, goes to the observer registered under {@link #token}, on the caller's executor
 * (TaskRunnable2 kind 0).
 */
public final class LogRecordReadTask implements Runnable {
    public final AsyncLogsClient client;
    public final long id;
    public final Executor callbackExecutor;
    public final Object token;
    public final int kind;

    public LogRecordReadTask(AsyncLogsClient client, long id, Executor callbackExecutor, Object token, int kind) {
        this.client = client;
        this.id = id;
        this.callbackExecutor = callbackExecutor;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogRecord record;
        try {
            record = read();
        } catch (RuntimeException e) {
            record = null;
        }
        this.callbackExecutor.execute(new TaskRunnable2(this.client, this.token, record, 0));
    }

    private LogRecord read() {
        TaggedHolder4 endpoint = (TaggedHolder4) this.client.dbClient;
        ContentResolver resolver = ((Context) endpoint.first).getContentResolver();
        Uri uri = (Uri) endpoint.second;
        String[] columns = {"_id", "level", "tag", "timestamp", "text", "extra"};
        Cursor cursor = resolver.query(uri, columns, "_id = ?", new String[]{String.valueOf(this.id)}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LogRecord(cursor.getLong(0), cursor.getInt(1), cursor.getString(2),
                    cursor.getLong(3), cursor.getString(4), cursor.getString(5));
        } finally {
            cursor.close();
        }
    }
}
