// Stand-in for a renamed interface of media3-common (ExoPlayer): AudioProcessor (takes PCM buffers in and gives processed buffers out).
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Configures for the input format; returns the output format, or NOT_SET if inactive. */
    AudioFormat2 configure(AudioFormat2 inputAudioFormat) throws AudioProcessingException;

    boolean isActive();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();
}
