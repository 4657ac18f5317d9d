// Stand-in for a renamed interface of media3-common (ExoPlayer): AudioProcessor, as implemented by the speed/pitch processor.
package app.core;

public interface PcmProcessor extends AudioProcessor {
}
