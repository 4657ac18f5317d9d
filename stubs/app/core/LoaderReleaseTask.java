// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): Loader.ReleaseTask, run on the loader's thread
// after its last load.
package app.core;

/** Kind 3: the loader of a progressive media period is released: its sample queues are emptied. */
public final class LoaderReleaseTask implements Runnable {
    public final ManifestMediaPeriod period;
    public final int kind;

    public LoaderReleaseTask(ManifestMediaPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 3) {
            for (ChunkSampleStream stream : this.period.sampleQueues) {
                stream.discardAll();
            }
        }
    }
}
