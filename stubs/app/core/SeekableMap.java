// Stand-in for a renamed interface of media3-extractor (ExoPlayer): SeekMap, as implemented by the constant bitrate seeker.
package app.core;

public interface SeekableMap extends SeekPointProvider {
}
