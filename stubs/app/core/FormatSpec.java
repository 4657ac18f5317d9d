// Stand-in for a renamed class of the bundled ExoPlayer (media3): the format a decoder factory is asked about.
package app.core;

public final class FormatSpec {
    public final String mimeType;

    public FormatSpec(String mimeType) {
        this.mimeType = mimeType;
    }
}
