/*
 * Changes the speed, pitch and sample rate of PCM, handled as 16-bit shorts, by feeding samples to
 * a TimeStretcher and copying its output into a direct buffer. The expected order is configure,
 * then flush (which creates or clears the stretcher), then repeated queueInput and getOutput
 * calls, then queueEndOfStream and getOutput until isEnded. inputBytes and outputBytes count the
 * bytes taken in and handed out since the last flush, and reset returns every field to its
 * default.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class TimeStretchProcessor implements PcmProcessor {
    /**
     * After reset, speed and pitch are 1.0, and an outputSampleRate of -1 means keep the input
     * rate.
     */
    public float speed;
    public float pitch;
    public int outputSampleRate;
    public AudioFormat2 inputFormat;
    public AudioFormat2 outputFormat;
    public AudioFormat2 activeInputFormat;
    public AudioFormat2 activeOutputFormat;
    public TimeStretcher stretcher;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;
    public boolean formatChanged;

    @Override
    public AudioFormat2 configure(AudioFormat2 inputAudioFormat) throws AudioProcessingException {
        // Encodings other than 2 throw. configure only records the formats and sets formatChanged;
        // the stretcher is built on the next flush.
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessingException(inputAudioFormat);
        } else {
            // Example: with outputSampleRate -1 and 44100 Hz stereo input, the result is 44100 Hz,
            // 2 channels; with outputSampleRate 48000 it is 48000 Hz.
            int outputSampleRateHz = this.outputSampleRate == -1 ? inputAudioFormat.sampleRate : this.outputSampleRate;
            this.inputFormat = inputAudioFormat;
            this.outputFormat = new AudioFormat2(outputSampleRateHz, inputAudioFormat.channelCount, 2);
            this.formatChanged = true;
            return this.outputFormat;
        }
    }

    @Override
    public boolean isActive() {
        // Active when an output format is set and speed or pitch is at least 0.0001 away from 1,
        // or the two rates differ. Example: speed 1.00005, pitch 1 and equal rates give inactive,
        // so flush creates no stretcher.
        return this.outputFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 0.0001f || Math.abs(this.pitch - 1.0f) >= 0.0001f || this.outputFormat.sampleRate != this.inputFormat.sampleRate);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (inputBuffer.hasRemaining()) {
            TimeStretcher stretcher = this.stretcher;

            // Throws NullPointerException here if queueInput runs before any stretcher exists.
            stretcher.getClass();

            // The short view starts at inputBuffer's position and uses that buffer's byte order.
            ShortBuffer s = inputBuffer.asShortBuffer();
            int remaining = inputBuffer.remaining();
            this.inputBytes += (long) remaining;

            int posBefore = s.remaining();
            int channelCount = stretcher.channels;
            // Only whole frames are copied, yet the whole remainder counts toward inputBytes and
            // is consumed. Example: stereo with 10 bytes gives 5 shorts, so 2 frames (4 shorts)
            // are copied.
            int writeFrames = posBefore / channelCount;
            int writeSamples = channelCount * writeFrames;

            // Room is made for writeFrames more frames after the inputSampleCount frames already
            // held, and the copy starts at sample index channels × inputSampleCount.
            short[] resized = stretcher.growBuffer(stretcher.inputSampleCount, writeFrames, stretcher.inputSamples);
            stretcher.inputSamples = resized;
            s.get(resized, channelCount * stretcher.inputSampleCount, (writeSamples + writeSamples) / 2);
            stretcher.inputSampleCount += writeFrames;
            stretcher.processInput();
            // The copy went through a separate view, so the position is moved by hand and callers
            // see inputBuffer fully consumed.
            inputBuffer.position(inputBuffer.position() + remaining);
        }
    }

    @Override
    public void queueEndOfStream() {
        TimeStretcher stretcher = this.stretcher;

        if (stretcher != null) {
            int inputFrameCount = stretcher.inputSampleCount;
            int pitchPeriod = stretcher.lastPitchPeriod;
            int outputFrameCount = stretcher.outputSampleCount;
            float stretchSpeed = stretcher.speed;
            float stretchPitch = stretcher.pitch;
            // Estimates the final output frame count if all input were drained. It takes the held
            // output plus the scaled input and carried remainders, divided by rate × pitch and
            // rounded. Example: 1000 input frames, pitch period 0, speed 2, pitch 1, rate 1 and no
            // remainders give outputFrameCount + 500.
            int framesToWrite = outputFrameCount + (int) (((double) (inputFrameCount - pitchPeriod) / (stretchSpeed / stretchPitch)
                    + pitchPeriod + stretcher.rateRemainder + stretcher.inputDelay) / (stretcher.rate * stretchPitch) + 0.5);

            stretcher.rateRemainder = 0.0;

            // Two periods of silence are appended so processInput can emit the tail, which would
            // otherwise wait for more input.
            int paddingFrames = stretcher.period + stretcher.period;
            stretcher.inputSamples = stretcher.growBuffer(inputFrameCount, paddingFrames + inputFrameCount, stretcher.inputSamples);

            for (int i = 0; i < paddingFrames * stretcher.channels; ++i) {
                stretcher.inputSamples[i + inputFrameCount * stretcher.channels] = 0;
            }

            stretcher.inputSampleCount += paddingFrames;
            stretcher.processInput();

            // Any output beyond framesToWrite, produced from the silence padding, is dropped by
            // capping outputSampleCount.
            if (stretcher.outputSampleCount > framesToWrite) {
                stretcher.outputSampleCount = framesToWrite;
            }

            // The input counters are cleared so leftover samples are not processed twice.
            stretcher.inputSampleCount = 0;
            stretcher.lastPitchPeriod = 0;
            stretcher.inputDelay = 0;
        }

        this.inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        // With no stretcher, the processor has ended as soon as end of stream is queued. Otherwise
        // it also waits until getOutput has drained every output sample.
        if(this.inputEnded && this.stretcher==null) {
            return true;
        }

        return this.inputEnded && this.stretcher != null && this.stretcher.outputSampleCount * this.stretcher.channels * 2 == 0;
    }

    @Override
    public void flush() {
        // When inactive, any existing stretcher is left as it was, and only the buffers and
        // counters below are reset.
        if (this.isActive()) {
            this.activeInputFormat = this.inputFormat;
            this.activeOutputFormat = this.outputFormat;

            // After a configure, a new stretcher is built from the now-active formats. Otherwise
            // the existing one is cleared of its counts and analysis state but keeps its arrays
            // and settings.
            if (this.formatChanged) {
                TimeStretcher created = new TimeStretcher(this.activeInputFormat.sampleRate, this.activeInputFormat.channelCount, this.speed, this.pitch, this.activeOutputFormat.sampleRate);
                this.stretcher = created;
            } else {
                TimeStretcher s = this.stretcher;

                if (s != null) {
                    s.inputSampleCount = 0;
                    s.outputSampleCount = 0;
                    s.inputDelay = 0;
                    s.pitchSampleCount = 0;
                    s.oldRatePosition = 0;
                    s.lastPitchPeriod = 0;
                    s.previousPeriod = 0;
                    s.previousMinDiff = 0;
                    s.minDiff = 0;
                    s.maxDiff = 0;
                    s.rateRemainder = 0.0;
                }
            }
        }

        this.buffer = PcmProcessor.EMPTY_BUFFER;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public ByteBuffer getOutput() {
        int resetSize;
        TimeStretcher s = this.stretcher;

        if(s!=null) {
            // The pending bytes are frames × channels × 2. The output buffer is reallocated only
            // when it is too small; otherwise both views are cleared for reuse.
            if ((resetSize = s.outputSampleCount * s.channels * 2) > 0) {
                boolean needsLargerBuffer = this.outputBuffer.capacity() < resetSize;
                if (needsLargerBuffer) {
                    ByteBuffer proposedBuffer = ByteBuffer.allocateDirect(resetSize).order(ByteOrder.nativeOrder());
                    this.outputBuffer = proposedBuffer;
                    this.shortBuffer = proposedBuffer.asShortBuffer();
                } else {
                    this.shortBuffer.clear();
                    this.outputBuffer.clear();
                }

                // The short view holds at least resetSize bytes, so all pending frames fit. The
                // arraycopy moves any remainder down to index 0 for the next call.
                int frameEquivalent = this.shortBuffer.remaining() / s.channels;
                int writeFrames = Math.min(frameEquivalent, s.outputSampleCount);
                int writeSamples = (writeFrames * s.channels);
                this.shortBuffer.put(s.outputSamples, 0, writeSamples);
                s.outputSampleCount -= writeFrames;

                System.arraycopy(s.outputSamples, writeSamples, s.outputSamples, 0, s.outputSampleCount * s.channels);

                this.outputBytes += (long)resetSize;
                // Writing through the short view leaves outputBuffer's position at 0, so setting
                // the limit is enough to expose the new bytes.
                this.outputBuffer.limit(resetSize);
                this.buffer = this.outputBuffer;
            }
        }

        // Each filled buffer is handed out once. The field then reverts to EMPTY_BUFFER, so a
        // second call with no new output returns an empty buffer.
        ByteBuffer outBuffer = this.buffer;
        this.buffer = PcmProcessor.EMPTY_BUFFER;
        return outBuffer;
    }

    @Override
    public void reset() {
        // Drops the stretcher and restores the defaults, so configure and flush must run again
        // before queueInput.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.inputFormat = AudioFormat2.NOT_SET;
        this.outputFormat = AudioFormat2.NOT_SET;
        this.activeInputFormat = AudioFormat2.NOT_SET;
        this.activeOutputFormat = AudioFormat2.NOT_SET;
        this.buffer = PcmProcessor.EMPTY_BUFFER;
        this.shortBuffer = this.buffer.asShortBuffer();
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        this.outputSampleRate = -1;
        this.formatChanged = false;
        this.stretcher = null;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }
}
