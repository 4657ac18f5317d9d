package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An abstract base class for {@link AudioProcessor} implementations. */
public abstract class BaseAudioProcessor implements AudioProcessor {

  public AudioFormat2 inputFormat;
  public AudioFormat2 outputFormat;
  public AudioFormat2 flushedInputFormat;
  public AudioFormat2 flushedOutputFormat;

  public ByteBuffer buffer;
  public ByteBuffer outputBuffer;
  public boolean inputEnded;

  /** Creates a new audio processor. */
  public BaseAudioProcessor() {
    inputFormat = AudioFormat2.NOT_SET;
    outputFormat = AudioFormat2.NOT_SET;
    flushedInputFormat = AudioFormat2.NOT_SET;
    flushedOutputFormat = AudioFormat2.NOT_SET;
    buffer = AudioProcessor.EMPTY_BUFFER;
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
  }

  @Override
  public final AudioFormat2 configure(AudioFormat2 inputFormat) throws AudioProcessingException {
    this.inputFormat = inputFormat;
    outputFormat = onConfigure(inputFormat);
    return isActive() ? outputFormat : AudioFormat2.NOT_SET;
  }

  public abstract AudioFormat2 onConfigure(AudioFormat2 inputFormat)
      throws AudioProcessingException;

  @Override
  public boolean isActive() {
    return outputFormat != AudioFormat2.NOT_SET;
  }

  @Override
  public final void flush() {
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    inputEnded = false;
    flushedInputFormat = inputFormat;
    flushedOutputFormat = outputFormat;
    onFlush();
  }

  /**
   * Called in response to {@link #flush}. Subclasses should override this method if they have state
   * that must be cleared to prepare for processing a new input stream. The default implementation
   * is a no-op.
   */
  public void onFlush() {
    // Do nothing.
  }

  @Override
  public final void reset() {
    flush();
    buffer = AudioProcessor.EMPTY_BUFFER;
    inputFormat = AudioFormat2.NOT_SET;
    outputFormat = AudioFormat2.NOT_SET;
    flushedInputFormat = AudioFormat2.NOT_SET;
    flushedOutputFormat = AudioFormat2.NOT_SET;
    onReset();
  }

  /** Called in response to {@link #reset()}. The default implementation is a no-op. */
  public void onReset() {
    // Do nothing.
  }

  // AudioProcessor methods.

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
    return outputBuffer;
  }

  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  @Override
  public boolean isEnded() {
    return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
  }

  @Override
  public final void queueEndOfStream() {
    inputEnded = true;
    onQueueEndOfStream();
  }

  /**
   * Called in response to {@link #queueEndOfStream()}. Subclasses should override this method if
   * they have additional logic to trigger during the end of stream. The default implementation is a
   * no-op.
   */
  public void onQueueEndOfStream() {
    // Do nothing.
  }

  // Internal methods.

  /**
   * Returns a cleared direct {@link ByteBuffer} of at least the specified capacity, which becomes
   * the buffer returned by {@link #getOutput()}.
   *
   * <p>Note: this buffer will be released when the processor is {@linkplain #reset() reset}.
   */
  public final ByteBuffer replaceBuffer(int bufferSize) {
    if (buffer.capacity() < bufferSize) {
      buffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }
    outputBuffer = buffer;
    return buffer;
  }
}
