package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * Takes still images from the video frames of a preview. Requests (ReleaseWrapper) are queued in
 * queueHolder and signalled; the worker thread moves them to holder.pending, where the next
 * frame serves the first of them (DispatchTask2 case 4). Results wait in pendingPhotos and
 * pendingStates under their task id until delivered.
 */
public final class AudioMixer {
    /** The queue new requests are added to, before the worker takes them. */
    public static final class TaskQueue {
        public final LinkedList tasks = new LinkedList();
    }

    public final DownloadHolder holder;
    public final TaskQueue queueHolder = new TaskQueue();
    /** Released once per queued request (and once to stop). */
    public final Semaphore signal = new Semaphore(0);
    public final HashMap pendingPhotos = new HashMap();
    public final HashMap pendingStates = new HashMap();

    private Thread worker;
    private volatile boolean running;

    public AudioMixer(Context context) {
        this.holder = new DownloadHolder(context);
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        running = true;
        worker = new Thread(this::loop, "SnapshotTaker");
        worker.start();
    }

    public synchronized void stop() {
        if (worker == null) {
            return;
        }
        running = false;
        signal.release();
        worker = null;
    }

    /**
     * Offers a frame to the waiting photo requests: with one waiting, the frame is retained for it
     * and the first request is served from it (DispatchTask2 kind 4), which releases it again.
     * Without a waiting request the frame is not touched.
     */
    public void analyze(org.webrtc.VideoFrame frame) {
        synchronized (holder.pending) {
            if (holder.pending.isEmpty()) {
                return;
            }
            frame.retain();
            new DispatchTask2(this, 4, frame).run();
        }
    }

    private void loop() {
        while (running) {
            try {
                signal.acquire();
            } catch (InterruptedException e) {
                return;
            }
            synchronized (queueHolder.tasks) {
                synchronized (holder.pending) {
                    while (!queueHolder.tasks.isEmpty()) {
                        holder.pending.add(queueHolder.tasks.removeFirst());
                    }
                }
            }
        }
    }
}
