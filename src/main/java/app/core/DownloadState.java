package app.core;

import android.net.Uri;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of one download of a recording from a remote device into local storage.
 *
 * <p>status: 1 the pending local file is being created, 2 the file is being written, 4 done,
 * 5 the finished file is being renamed to its final name, 10 cancelled before the file existed.
 * The callers move status along and call start after each step, which tells the observers.
 * complete ends the download with a result code (0 success, 1 the file could not be created or
 * opened, 4 the rename failed, others from the device). While requests still hold a reference
 * (refCount above zero) completion only marks it finishing; the last reference to go finishes
 * it.
 */
public final class DownloadState {
    public static final int STATUS_CREATING = 1;
    public static final int STATUS_WRITING = 2;
    public static final int STATUS_DONE = 4;
    public static final int STATUS_RENAMING = 5;
    public static final int STATUS_CANCELLED = 10;

    public final RtcManager manager;
    /** The recording's URI on the remote device. */
    public final Uri contentUri;
    /** Where the file is saved locally. */
    public UriFileRef fileRef;
    /** The local file's URI once it exists. */
    public Uri uri;
    public AsyncStream asyncStream;
    public int status = STATUS_CREATING;
    public int refCount;
    public boolean finishing;
    /** The result code, -1 until the download completes. */
    public int resultCode = -1;
    public String newName;
    public String newPath;
    public long updatedAt;
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public DownloadState(RtcManager manager, Uri contentUri, UriFileRef fileRef) {
        this.manager = manager;
        this.contentUri = contentUri;
        this.fileRef = fileRef;
    }

    public void addObserver(Runnable observer) {
        this.observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        this.observers.remove(observer);
    }

    /** Called after the status moved on: records the time and tells the observers. */
    public void start() {
        this.updatedAt = SystemClock.elapsedRealtime();
        for (Runnable observer : this.observers) {
            observer.run();
        }
    }

    /**
     * Ends the download with code. Done once: later calls are ignored. If requests still hold a
     * reference, the download is only marked finishing and the last release finishes it.
     */
    public void complete(int code) {
        if (this.status == STATUS_DONE || this.finishing) {
            return;
        }
        this.resultCode = code;
        this.finishing = true;
        if (this.refCount > 0) {
            return;
        }
        this.status = STATUS_DONE;
        release();
        notifyDone();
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

    /** Tells the observers that the download is done. */
    public void notifyDone() {
        start();
    }
}
