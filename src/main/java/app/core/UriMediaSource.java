/*
 * Media source for a single item read from the URI in the item's local config. Preparation records
 * the transfer listener and publishes a first timeline. refreshSourceInfo then republishes the
 * timeline only when its duration, dynamic flag or placeholder flag change. Each createPeriod
 * builds a ManifestMediaPeriod with its own data source and DRM session manager, and
 * releaseSourceInternal cancels and shuts down that period's loader.
 */
package app.core;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class UriMediaSource extends BaseMediaSource {

  public final HandleProvider dataSourceFactoryProvider;
  public final DrmFactory drmFactory;
  public final ResolutionStrategy loadErrorHandlingPolicy;
  public final int bufferSize;
  /**
   * Stays true until the first refreshSourceInfo call, and while true refreshTimeline wraps its
   * timeline in a PlaceholderTimeline.
   */
  public boolean firstTimeline;
  public long timeUs;
  public boolean isDynamic;
  public boolean isPlaceholder;
  public MediaItem mediaItem;
  public TrackSelectorHandle transferListener;

  public UriMediaSource(
      MediaItem mediaItem,
      HandleProvider dataSourceFactoryProvider,
      DrmFactory drmFactory,
      AesCmacKeyParserFn drmSessionManagerProvider,
      int bufferSize) {
    ResolutionStrategy defaultPolicy = ResolutionStrategy.DEFAULT;
    this.mediaItem = mediaItem;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.drmFactory = drmFactory;
    this.loadErrorHandlingPolicy = defaultPolicy;
    this.bufferSize = bufferSize;
    this.firstTimeline = true;
    // Starts at the sentinel that refreshSourceInfo treats as no new time.
    this.timeUs = -9223372036854775807L;
  }

  @Override
  public final synchronized MediaItem getMediaItem() {
    return this.mediaItem;
  }

  @Override
  public final void prepareSourceInternal(TrackSelectorHandle mediaTransferListener) {
    this.transferListener = mediaTransferListener;
    {
      Looper looper = Looper.myLooper();
      // getClass() on a null looper throws, so preparation requires a thread with a Looper.
      looper.getClass();
    }
    {
      var hol = playerId;
      Preconditions2.checkNotNull(hol);
    }
    this.refreshTimeline();
  }

  @Override
  public final void maybeThrowSourceInfoRefreshError() {}

  @Override
  public final MediaPeriod createPeriod(MediaPeriodKey id, Allocator allocator, long positionUs) {
    // A fresh data source is obtained for each period, and the transfer listener is attached only
    // if preparation supplied one.
    var dataSource = this.dataSourceFactoryProvider.getHandle();
    if (this.transferListener != null) {
      dataSource.addTransferListener(this.transferListener);
    }

    MediaItemConfig localConfig = this.getMediaItem().localConfig;
    // Throws if the media item has no local config, because its URI is required below.
    localConfig.getClass();
    var playerEmsg = ManifestMediaPeriod.DEFAULTS;
    {
      var hol = playerId;
      Preconditions2.checkNotNull(hol);
    }
    var outKey = ((DrmCallback) this.drmFactory.callback);
    var right = new DrmSessionManager(outKey);

    var requestConfig =
        new RequestConfig(eventDispatcher.listeners, 27, id);
    var handleIn = drmEventDispatcher;
    // The load-event and DRM-event registrations are both keyed by the period id, so each event is
    // tied to this period.
    var registration = new ListenerRegistration(handleIn.listeners, id);
    {
      long durationUs = TimeUtil.msToUs(-9223372036854775807L);
      var policy = this.loadErrorHandlingPolicy;
      var size = this.bufferSize;
      Uri uri = localConfig.uri;
      return new ManifestMediaPeriod(
          uri, dataSource, right, policy, requestConfig, registration, this, allocator, size, durationUs);
    }
  }

  @Override
  public final void releaseSourceInternal(MediaPeriod mediaPeriod) {
    ManifestMediaPeriod period = (ManifestMediaPeriod) mediaPeriod;
    // The sample streams are cleared only if the period was prepared; the loader and handler
    // cleanup below runs either way.
    if (period.prepared) {
      ChunkSampleStream[] streams = period.sampleQueues;
      int count;
      count = streams.length;

      for (int index = 0; index < count; ++index) {
        ChunkSampleStream stream = streams[index];
        stream.discardAll();
        // The format is cleared only together with a non-null session.
        if (stream.session != null) {
          stream.session = null;
          stream.format = null;
        }
      }
    }

    ViewModelProviderFactory loaderHolder = period.loader;
    Loader task = (Loader) loaderHolder.currentTask;
    if (task != null) {
      task.cancel(true);
    }

    LoaderReleaseTask releaseTask = new LoaderReleaseTask(period, 3);
    LoaderExecutor executor = (LoaderExecutor) loaderHolder.executor;
    // The release task is handed to the executor before its service is shut down, so no work is
    // accepted after this period's release.
    executor.execute(releaseTask);
    executor.executorService.shutdown();
    period.handler.removeCallbacksAndMessages(null);
    period.callback = null;
    // The handler's pending messages and the callback are dropped before the period is marked
    // released.
    period.released = true;
  }

  @Override
  public final void disableInternal() {}

  public final void refreshSourceInfo(long timeUs, boolean isDynamic, boolean isPlaceholder) {
    long resolvedTimeUs = timeUs;
    // Passing the sentinel keeps the stored time; for example, with 5000000 stored, a call with
    // the sentinel and unchanged flags resolves to 5000000 and returns early.
    if (timeUs == -9223372036854775807L) {
      resolvedTimeUs = this.timeUs;
    }

    // The first call always goes through, even with identical values, so the placeholder wrapper
    // gets replaced.
    if (!this.firstTimeline
        && this.timeUs == resolvedTimeUs
        && this.isDynamic == isDynamic
        && this.isPlaceholder == isPlaceholder) {
      return;
    }

    this.timeUs = resolvedTimeUs;
    this.isDynamic = isDynamic;
    this.isPlaceholder = isPlaceholder;
    // Cleared before refreshTimeline runs, so every timeline it publishes from here on is
    // unwrapped.
    this.firstTimeline = false;
    this.refreshTimeline();
  }

  public final void refreshTimeline() {
    Object uid = SingleItemTimeline.UID;
    long durationUs = this.timeUs;
    boolean dynamic = this.isDynamic;
    boolean placeholder = this.isPlaceholder;
    MediaItem item = this.getMediaItem();
    // The item's live config is passed only for placeholder timelines.
    LiveConfig liveConfig = placeholder ? item.liveConfig : null;

    MediaTimeline timeline = new SingleItemTimeline(durationUs, durationUs, dynamic, item, liveConfig);
    // the first timeline is wrapped until the source info is refreshed
    this.notifySourceInfoRefreshed(
        this.firstTimeline ? new PlaceholderTimeline(timeline) : timeline);
  }

  @Override
  public final synchronized void setMediaItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }
}
