/*
 * Reorders or drops channels of two-byte PCM samples by an index map. A map is staged in
 * pendingMap, checked against the input format by onConfigure, and made live as channelMap by
 * onFlush. queueInput then copies the selected samples of each frame into the buffer from
 * replaceBuffer. onReset clears both maps.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ChannelMappingProcessor extends BaseAudioProcessor
{
    public int[] channelMap;
    public int[] pendingMap;

    @Override
    public final void queueInput(final ByteBuffer byteBuffer) {
        final int[] array = this.channelMap;
        final int position = byteBuffer.position();
        final int limit = byteBuffer.limit();
        // Output size is input frames times output frame size; 400 bytes of 4-byte stereo frames
        // are 100 frames, which become 200 bytes with 2-byte mono output frames.
        final ByteBuffer replace = this.replaceBuffer((limit - position) / inputFormat.bytesPerFrame * this.flushedOutputFormat.bytesPerFrame);
        for (int i = position; i < limit; i += inputFormat.bytesPerFrame) {
            for (int i2 = 0; i2 < array.length; ++i2) {
                // Output channel i2 takes input channel array[i2], two bytes per sample; map {1,0}
                // writes the short at i+2 of each frame first, then the one at i.
                replace.putShort(byteBuffer.getShort(i + 2 * array[i2]));
            }
        }
        byteBuffer.position(limit);
        replace.flip();
    }

    @Override
    public final AudioFormat2 onConfigure(final AudioFormat2 inputAudioFormat) throws AudioProcessingException {
        final int[] pendingMap = this.pendingMap;
        if (pendingMap == null) {
            return AudioFormat2.NOT_SET;
        }
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessingException(inputAudioFormat);
        }
        // A map of the same width with every index in place needs no work and yields NOT_SET; any
        // width change or moved index yields a new format with pendingMap.length channels.
        boolean b = pendingMap.length != inputAudioFormat.channelCount;
        for (int i = 0; i < pendingMap.length; ++i) {
            final int n = pendingMap[i];
            if (n >= inputAudioFormat.channelCount) {
                throw new AudioProcessingException(inputAudioFormat);
            }
            b |= (n != i);
        }
        AudioFormat2 audioFormat2;
        if (b) {
            audioFormat2 = new AudioFormat2(inputAudioFormat.sampleRate, pendingMap.length, 2);
        }
        else {
            audioFormat2 = AudioFormat2.NOT_SET;
        }
        return audioFormat2;
    }

    @Override
    public final void onFlush() {
        // queueInput keeps using the old map until this runs.
        this.channelMap = this.pendingMap;
    }

    @Override
    public final void onReset() {
        this.channelMap = null;
        this.pendingMap = null;
    }
}
