// Stand-in for a renamed class of the bundled ExoPlayer (media3): SectionReader (reads the sections of one PID).
package app.core;

public final class PidHandler {
    public final ProgramMapHandler reader;

    public PidHandler(ProgramMapHandler reader) {
        this.reader = reader;
    }
}
