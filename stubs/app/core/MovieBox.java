// Stand-in for a renamed class of the bundled mp4parser (isoparser): MovieBox ("moov", the container of the movie's metadata).
package app.core;

public final class MovieBox extends ExoMediaContainer implements Box {
    private final long size;

    public MovieBox(long size) {
        this.size = size;
    }

    @Override
    public String getType() {
        return "moov";
    }

    @Override
    public long getSize() {
        return this.size;
    }
}
