// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): ProgressiveMediaPeriod (the one period of a
// progressive media source, loaded by its own Loader).
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

/**
 * The period of a progressive source. {@link #prepare} runs a load on the period's loader thread;
 * this copy has no extractors, so the period is prepared without tracks (no sample queues), and the
 * source is told the duration it was made with. Release (by the source) empties the queues, cancels
 * the load and shuts the loader down.
 */
public final class ManifestMediaPeriod implements MediaPeriod {
    /** Request headers of a progressive load: ask for ICY (SHOUTcast) metadata. */
    public static final Map<String, String> DEFAULTS = Collections.singletonMap("Icy-MetaData", "1");

    public final Uri uri;
    public final Handle dataSource;
    public final DrmSessionManager drmSessionManager;
    public final ResolutionStrategy loadErrorHandlingPolicy;
    public final RequestConfig eventDispatcher;
    public final ListenerRegistration drmEventDispatcher;
    public final UriMediaSource listener;
    public final Allocator allocator;
    public final int continueLoadingCheckIntervalBytes;
    public final long durationUs;
    /** The loader: currentTask the Loader running, executor the LoaderExecutor. */
    public final ViewModelProviderFactory loader;
    public final Handler handler;
    public ChunkSampleStream[] sampleQueues = new ChunkSampleStream[0];
    public MediaPeriod.Callback callback;
    public boolean prepared;
    public boolean released;

    public ManifestMediaPeriod(Uri uri, Handle dataSource, DrmSessionManager drmSessionManager, ResolutionStrategy loadErrorHandlingPolicy,
                               RequestConfig eventDispatcher, ListenerRegistration drmEventDispatcher, UriMediaSource listener,
                               Allocator allocator, int continueLoadingCheckIntervalBytes, long durationUs) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
        this.listener = listener;
        this.allocator = allocator;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.durationUs = durationUs;
        this.loader = new ViewModelProviderFactory(this, new LoaderExecutor("ExoPlayer:Loader:ProgressiveMediaPeriod"), null, 30);
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        Loader task = new Loader(() -> this.handler.post(this::onPrepared));
        this.loader.currentTask = task;
        ((LoaderExecutor) this.loader.executor).execute(task);
    }

    private void onPrepared() {
        if (this.released || this.prepared) {
            return;
        }
        this.prepared = true;
        this.listener.refreshSourceInfo(this.durationUs, false, false);
        MediaPeriod.Callback cb = this.callback;
        if (cb != null) {
            cb.onPrepared(this);
        }
    }
}
