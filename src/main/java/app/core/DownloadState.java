package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of one download of a recording from a remote device into local storage.
 *
 * <p>status: 1 the pending local file is being created, 2 the file is being written, 4 all data
 * written (the pending file is being renamed to its final name), 5 done, 10 ended without a file:
 * {@link #resultCode} then tells why (0 cancelled by the user, 1 the file could not be created or
 * opened, 2 download error, 4 the rename failed), as the pending downloads dialog shows it. The
 * callers move status along and call start after each step, which tells the viewer's download
 * list. Received chunks are written on the writer thread of
 * {@link #asyncStream}; each holds a reference (refCount) until its write is done, and the end of
 * the data only marks the download finishing: the last write to go finishes it.
 */
public final class DownloadState {
    public static final int STATUS_CREATING = 1;
    public static final int STATUS_WRITING = 2;
    public static final int STATUS_WRITTEN = 4;
    public static final int STATUS_DONE = 5;
    public static final int STATUS_CANCELLED = 10;

    public final RtcManager manager;
    /** The recording's URI on the remote device. */
    public final Uri contentUri;
    /** The recording's name, which the local file gets. */
    public final String name;
    /** Where the file is saved locally (the remote file until the pending file exists). */
    public UriFileRef fileRef;
    /** The local file's URI once it exists. */
    public Uri uri;
    public AsyncStream asyncStream;
    public int status = STATUS_CREATING;
    public int refCount;
    public boolean finishing;
    /** Bytes received so far. */
    public long transferred;
    /** The device's number of this download (the "download-start" answer), -1 before it. */
    public int serial = -1;
    /** The result code of a download ended without a file, -1 until then. */
    public int resultCode = -1;
    public String newName;
    public String newPath;
    public long updatedAt;

    public DownloadState(RtcManager manager, Uri contentUri, String name, UriFileRef fileRef) {
        this.manager = manager;
        this.contentUri = contentUri;
        this.name = name;
        this.fileRef = fileRef;
    }

    /** Called after the status moved on: records the time and tells the download list. */
    public void start() {
        this.updatedAt = SystemClock.elapsedRealtime();
        RecordingRepository repository = this.manager.repository();
        if (repository != null) {
            RecordingRepository.updateTimestamp(repository, this.manager.id);
            RecordingRepository.flushPending(repository);
        }
    }

    /** Ends the download without a file, with reason code. Done once: later calls are ignored. */
    public void complete(int code) {
        if (this.status == STATUS_DONE || this.resultCode >= 0) {
            return;
        }
        this.resultCode = code;
        this.finishing = false;
        this.status = STATUS_CANCELLED;
        release();
        start();
    }

    /**
     * The user cancels: a file still being created is ended once it exists (code 0); a running
     * download is cancelled on the device ("download-cancel" with its number) and ended.
     */
    public void cancel() {
        if (this.status == STATUS_CREATING) {
            this.status = STATUS_CANCELLED;
            start();
            return;
        }
        if (this.status != STATUS_WRITING) {
            return;
        }
        if (this.serial >= 0 && this.manager.isConnected()) {
            JSONObject json = new JSONObject();
            try {
                json.put("", this.serial);
            } catch (JSONException ignored) {
            }
            this.manager.session.socket.request("download-cancel", json, null, (CallbackType) () -> { }, 5000);
        }
        complete(0);
    }

    /** A chunk of the file arrived: it is written on the writer thread (DispatchTask2 kind 1 when done). */
    public void write(byte[] data) {
        AsyncStream stream = this.asyncStream;
        if (stream == null || this.status != STATUS_WRITING) {
            return;
        }
        if (stream.thread.getState() == Thread.State.NEW) {
            stream.thread.start();
        }
        Object request = new Object();
        this.refCount++;
        this.transferred += data.length;
        synchronized ((HashMap) stream.pending) {
            ((HashMap) stream.pending).put(request, new PendingEntry(this));
        }
        Executor back = this.manager.executor;
        new Handler(stream.thread.getLooper()).post(() -> {
            try {
                stream.stream.write(data);
            } catch (IOException e) {
                back.execute(() -> complete(2));
            }
            back.execute(new DispatchTask2(stream, request, true));
        });
        start();
    }

    /** The device sent the end of the file: an error ends the download (code 2), else it finishes. */
    public void end(boolean ok) {
        if (this.status != STATUS_WRITING) {
            return;
        }
        if (!ok) {
            complete(2);
            return;
        }
        this.finishing = true;
        if (this.refCount == 0) {
            this.status = STATUS_WRITTEN;
            release();
            notifyDone();
        }
    }

    /** Closes the local output stream, if one was opened, and ends its writer thread. */
    public void release() {
        AsyncStream stream = this.asyncStream;
        if (stream == null) {
            return;
        }
        this.asyncStream = null;
        try {
            if (stream.stream != null) {
                stream.stream.close();
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        if (stream.thread != null) {
            stream.thread.quitSafely();
        }
    }

    /**
     * All data is written: the pending file gets its final name (TaskRunnable2 kind 11 then moves
     * to status 5, or restores the pending file's reference and ends with code 4).
     */
    public void notifyDone() {
        start();
        if (this.status != STATUS_WRITTEN) {
            return;
        }
        UriFileRef pending = this.fileRef;
        String last = pending.name.endsWith(".pending") ? pending.name.substring(0, pending.name.length() - 8) : pending.name;
        this.fileRef = new UriFileRef(pending.uri, pending.paths, last);
        this.manager.fileStore.commit(new TaggedHolder4(this.manager.application, 0, pending), new RenameTask(this, pending), this.manager.executor);
    }
}
