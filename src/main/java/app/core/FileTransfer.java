package app.core;

import android.net.Uri;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One file download from a remote device to a local file. state is 0 idle, 1 running,
 * 2 finished and 3 failed; transferred counts the bytes received so far. Observers registered
 * with addObserver run on every update().
 */
public final class FileTransfer {
    public final RtcManager manager;
    public final Uri uri;
    public final String name;
    public final UriFileRef target;
    public long transferred;
    public long total = -1L;
    public int state;
    public long updatedAt;
    private final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public FileTransfer(RtcManager manager, Uri uri, String name, UriFileRef target) {
        this.manager = manager;
        this.uri = uri;
        this.name = name;
        this.target = target;
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** Records the time of the change and tells every observer. */
    public void update() {
        updatedAt = SystemClock.elapsedRealtime();
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
