// Stand-in for a renamed class of the bundled ExoPlayer (media3): Format.Builder.
package app.core;

import java.util.List;

/**
 * Collects the fields of a media format; -1 means unset for the numbers.
 */
public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int accessibilityChannel = -1;
    public List initializationData;

    public FormatBuilder setSampleMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }
}
