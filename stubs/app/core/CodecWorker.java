// Stand-in for a renamed class of ExoPlayer (AsynchronousMediaCodecBufferEnqueuer): the codec input queue.
package app.core;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** Queues input buffers to a codec on its handler thread. */
public class CodecWorker {
    /** Held while a secure input buffer is queued. */
    public static final Object queueLock = new Object();
    /** Buffers free for reuse, shared by all instances. */
    public static final ArrayDeque<CodecBuffer> bufferPool = new ArrayDeque<>();

    public final MediaCodec codec;
    /** First error of the codec thread, until the caller checks for it. */
    public final AtomicReference<RuntimeException> reporter = new AtomicReference<>();
    /** Opened once the queued work before it has run. */
    public final Signal mediaBuffers = new Signal();

    public CodecWorker(MediaCodec codec) {
        this.codec = codec;
    }

    /** A signal the codec thread opens when it reaches a flush point. */
    public static final class Signal {
        public final ConditionVariable condition = new ConditionVariable();

        public void drain() {
            condition.open();
        }
    }
}
