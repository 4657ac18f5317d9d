package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;

/**
 * Records the video frames it is given into an .mp4 file through a MediaRecorder
 * (RecordingSession). Start and stop requests run in order on its own thread; each result is
 * handed back on the caller's executor.
 */
public final class ConnectionManager {
    public final Context context;
    /** Builds the folder Uri of the app's storage. */
    public final TaggedHolder storageHolder;
    public final RecordingSession recordingSession;
    /** The pending file of the running recording; null when nothing records. */
    public TabSession activeRecording;
    public ParcelFileDescriptor descriptor;
    /** Waiting ready callbacks, by task id. */
    public final HashMap taskMap = new HashMap();
    /** Waiting stop callbacks, by task id. */
    public final HashMap stopCallbacks = new HashMap();
    /** Listener of recorder events and its executor; may be replaced at any time. */
    public Consumer listener;
    public Executor listenerExecutor;

    private HandlerThread thread;
    private Handler handler;
    private int nextTaskId;

    public ConnectionManager(Context context, EglBase.Context eglContext) {
        this.context = context;
        this.storageHolder = new TaggedHolder(new ApiInfo(context));
        this.recordingSession = new RecordingSession(context, eglContext);
    }

    /** Starts the worker thread. */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("VideoRecorder");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Stops a running recording and ends the worker thread. */
    public synchronized void stop() {
        if (thread == null) {
            return;
        }
        handler.post(this::finishRecording);
        thread.quitSafely();
        thread = null;
        handler = null;
    }

    private synchronized void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }

    private synchronized Integer newTaskId() {
        return Integer.valueOf(nextTaskId++);
    }

    /**
     * Starts recording into a new file described by request. callback gets TRUE on executor when
     * the recording started, FALSE otherwise.
     */
    public void start(Callback5 request, Consumer callback, Executor executor) {
        ResultCallback4 resultHandler = result -> executor.execute(() -> callback.accept(Boolean.valueOf(result.isSuccess())));
        post(new TaskRunnable2(this, resultHandler, request, 25));
    }

    /** Stops the running recording and commits its file; callback gets the result on executor. */
    public void stop(StopCallback callback, Executor executor) {
        Integer taskId = newTaskId();
        synchronized (stopCallbacks) {
            stopCallbacks.put(taskId, callback);
        }
        post(() -> {
            RecordingResultCode result = finishRecording();
            executor.execute(new TaskRunnable2(this, taskId, result, 27));
        });
    }

    /** Stops the running recording and commits its file; callback gets the RecordingResultCode on executor. */
    public void stop(Consumer callback, Executor executor) {
        post(() -> {
            RecordingResultCode result = finishRecording();
            executor.execute(() -> callback.accept(result));
        });
    }

    /** Sets the listener of recorder events. */
    public synchronized void addListener(Consumer listener, Executor executor) {
        this.listener = listener;
        this.listenerExecutor = executor;
    }

    /** Runs action on the worker thread after the requests queued before it. */
    public void execute(Object action, Executor executor) {
        post(() -> {
            if (action instanceof Runnable) {
                executor.execute((Runnable) action);
            }
        });
    }

    /** Passes one frame to the recorder's renderer while a recording runs. */
    public void onFrame(VideoFrame frame) {
        RecordingSession session = this.recordingSession;
        synchronized (session.lock) {
            if (session.renderer != null) {
                session.renderer.onFrame(frame);
            }
        }
    }

    public void sendFrame(VideoFrame frame) {
        onFrame(frame);
    }

    /** Stops the recorder, closes the file and commits it. -1 when nothing was recording. */
    private RecordingResultCode finishRecording() {
        if (activeRecording == null) {
            return new RecordingResultCode(-1);
        }
        PublisherSettings stopped = recordingSession.stopRecording();
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        UriFileRef file = (UriFileRef) activeRecording.payload;
        activeRecording = null;
        RenameResult committed = MediaFileUtils.commitPendingFile(new TaggedHolder4(context, 22, file));
        if (stopped.value != 0) {
            return new RecordingResultCode(stopped.value);
        }
        return new RecordingResultCode(committed.success ? 0 : -2);
    }
}
