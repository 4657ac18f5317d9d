// Stand-in for a renamed media format class of the bundled ExoPlayer (media3 Format), built from a FormatBuilder.
package app.core;

import java.util.List;

/**
 * Immutable track format: the values copied from the builder when it is created.
 */
public final class TableEntryItem {
    public final String mimeType;
    public final String language;
    public final int channelCount;
    public final int sampleRate;
    public final int accessibilityChannel;
    public final List initializationData;

    public TableEntryItem(FormatBuilder builder) {
        this.mimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
