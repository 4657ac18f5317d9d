// Stand-in for a renamed class of media3-common (ExoPlayer): AudioProcessor.UnhandledAudioFormatException.
package app.core;

public final class AudioProcessingException extends Exception {
    public final AudioFormat2 inputAudioFormat;

    public AudioProcessingException(AudioFormat2 inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
