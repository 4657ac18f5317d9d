package app.core;

import java.util.List;

/**
 * Request to start recording a camera stream into a file: the folder path under the storage root,
 * the file name (null: a name made from the current date), and the video size and bit rate.
 *
 * <p>The decompiled callers write the folder as {@link #path} and the bit rate as
 * {@link #bitRate}, the recorder reads {@link #relativePath} and {@link #bitrate}; the
 * {@link #getRelativePath()} and {@link #getBitrate()} getters accept either.
 */
public class Callback5 {
    public List path;
    public List relativePath;
    public String fileName;
    public int width;
    public int height;
    public int bitRate;
    public int bitrate;

    public Callback5() {
    }

    public final List getRelativePath() {
        return this.relativePath != null ? this.relativePath : this.path;
    }

    public final int getBitrate() {
        return this.bitrate != 0 ? this.bitrate : this.bitRate;
    }
}
