package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Plays a recording for one viewer of this camera ("videoplayer-*" requests): a MediaPlayer drawn
 * on the surface of the viewer's video sink, kept as the sink's {@link PlayerHolder}. Each request
 * reports whether it worked to its callback on the given executor.
 */
public final class MediaControllerWrapper {
    /** Interval of the position reports to the viewer. */
    public static final long POSITION_INTERVAL_MS = 500L;

    public final Context context;
    public final ListenerRegistry2 sink;

    public MediaControllerWrapper(Context context, ListenerRegistry2 sink) {
        this.context = context;
        this.sink = sink;
    }

    /**
     * Starts playing the recording {@code source} (an ObjectWrapper whose target is the Uri) in
     * place of any one playing; the callback hears once it plays, or that it could not.
     */
    public void load(ObjectWrapper source, ListenerCallback callback, Executor executor) {
        release();
        MediaPlayer player = new MediaPlayer();
        PlayerHolder holder = new PlayerHolder(player);
        this.sink.playerHolder = holder;
        player.setOnPreparedListener(mp -> {
            holder.prepared = true;
            if (!holder.released) {
                mp.start();
                reportPosition(holder);
            }
            executor.execute(() -> deliver(callback, !holder.released));
        });
        player.setOnErrorListener((mp, what, extra) -> {
            executor.execute(() -> deliver(callback, false));
            return true;
        });
        try {
            player.setDataSource(this.context, MediaFileUtils.resolveUri(this.context, (Uri) source.target));
            // The player draws into a surface whose consumer is the viewer's video sink.
            holder.surface = new Surface(new SurfaceTexture(0));
            CameraSensor.attach(holder.surface, this.sink);
            player.setSurface(holder.surface);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            holder.release();
            executor.execute(() -> deliver(callback, false));
        }
    }

    /** Moves the playing recording to {@code positionMs}; the callback gets whether it could. */
    public void seekTo(int positionMs, Consumer callback, Executor executor) {
        PlayerHolder holder = this.sink.playerHolder;
        boolean done = false;
        if (holder != null && holder.isPrepared() && !holder.released) {
            if (Build.VERSION.SDK_INT >= 26) {
                SeekHelper26.seekTo(holder.player, positionMs);
            } else {
                holder.player.seekTo(positionMs);
            }
            done = true;
        }
        boolean result = done;
        executor.execute(() -> callback.accept(result));
    }

    /** Resumes ({@code play} true) or pauses the playing recording. */
    public void setRecording(boolean play, ListenerCallback callback, Executor executor) {
        PlayerHolder holder = this.sink.playerHolder;
        boolean done = false;
        if (holder != null && holder.isPrepared() && !holder.released) {
            if (play) {
                holder.player.start();
            } else {
                holder.player.pause();
            }
            done = true;
        }
        boolean result = done;
        executor.execute(() -> deliver(callback, result));
    }

    /** Stops and drops the playing recording, if any. */
    public void release() {
        PlayerHolder holder = this.sink.playerHolder;
        if (holder != null) {
            holder.release();
            this.sink.playerHolder = null;
        }
    }

    /**
     * Tells the viewer where the playing recording is ("videoplayer-positionchanged"), now and then
     * every {@link #POSITION_INTERVAL_MS} until the player is released.
     */
    private void reportPosition(PlayerHolder holder) {
        if (holder.released || !(this.sink instanceof VideoFrameSink)) {
            return;
        }
        RemoteRpcChannel channel = ((VideoFrameSink) this.sink).renderer.channel;
        channel.sendPlayerPosition(holder.player.getCurrentPosition(), holder.player.getDuration());
        channel.handler2.postDelayed(() -> reportPosition(holder), POSITION_INTERVAL_MS);
    }

    private static void deliver(ListenerCallback callback, boolean ok) {
        if (callback instanceof ConsumerBridge) {
            ((ConsumerBridge) callback).consumer.accept(ok);
        } else if (callback.answer != null) {
            callback.answer.accept(ok);
        }
    }
}
