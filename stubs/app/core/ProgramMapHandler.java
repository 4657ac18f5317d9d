// Stand-in for a renamed class of the bundled ExoPlayer TS extractor (PmtReader): reads one program map table.
package app.core;

/**
 * Section reader for the program map of pid. The stand-in registers no elementary streams; it
 * only counts the sections it was given.
 */
public final class ProgramMapHandler implements ValueReceiver {
    public final SectionRegistry registry;
    public final int pid;
    public int sectionCount;

    public ProgramMapHandler(SectionRegistry registry, int pid) {
        this.registry = registry;
        this.pid = pid;
    }

    @Override
    public void init(TimeAdjuster timeAdjuster, OutputTarget output, IdGenerator idGenerator) {
    }

    @Override
    public void onMessage(Message2 section) {
        sectionCount++;
    }
}
