// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): MediaCodecInfo (a decoder's name and the MIME types it handles).
package app.core;

public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final String codecMimeType;

    public CodecInfo(String name, String mimeType, String codecMimeType) {
        this.name = name;
        this.mimeType = mimeType;
        this.codecMimeType = codecMimeType;
    }

    @Override
    public String toString() {
        return name;
    }
}
