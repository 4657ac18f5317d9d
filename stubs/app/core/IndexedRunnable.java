// Stand-in for a renamed R8-merged Runnable (ExoPlayer ListenerSet event delivery, CameraX ImageAnalysis reader cleanup, and the motion service's periodic notification refresh): kind picks the job.
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * kind 8: delivers an event to a snapshot of listener holders, recording its flag.
 * kind 22: closes one or two image readers once their surface is gone.
 * kind 25: refreshes the motion sensor service's notification (which schedules the next refresh).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flag;
    public final Object third;

    public IndexedRunnable(int kind, Object target) {
        this(kind, target, null, 0, null);
    }

    /** Kind 22: closes first, then second when it is not null. */
    public IndexedRunnable(Object first, int kind, Object second) {
        this(kind, first, second, 0, null);
    }

    /** Kind 8: delivers event with eventFlag to every holder of the snapshot. */
    public IndexedRunnable(Object snapshot, int eventFlag, Object event, int kind, boolean unused) {
        this(kind, snapshot, event, eventFlag, null);
    }

    private IndexedRunnable(int kind, Object first, Object second, int flag, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                Object event = second;
                for (Object item : (CopyOnWriteArraySet) first) {
                    ListenerHolder holder = (ListenerHolder) item;
                    if (holder.released) {
                        continue;
                    }
                    if (flag != -1) {
                        holder.flagsBuilder.add(flag);
                    }
                    holder.pendingFlush = true;
                    deliver(event, holder.listener);
                }
                return;
            }
            case 22:
                closeQuietly(first);
                closeQuietly(second);
                return;
            case 25:
                smsf.updateNotificationState((smsf) first);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /**
     * Hands the event to the listener. Events are one-argument functions of the listener
     * (ExoPlayer's ListenerSet.Event); any other object cannot be delivered and is dropped.
     */
    private static void deliver(Object event, Object listener) {
        if (event instanceof ComposeSource) {
            ((ComposeSource) event).invoke(listener);
        }
    }

    private static void closeQuietly(Object resource) {
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception ignored) {
                // closing is best effort
            }
        }
    }
}
