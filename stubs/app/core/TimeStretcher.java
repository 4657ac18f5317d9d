// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): Sonic (changes the speed and pitch of 16-bit PCM audio).
package app.core;

import java.util.Arrays;

/**
 * Pitch-synchronous speed and pitch change for interleaved 16-bit samples. Speed is changed by
 * skipping or repeating pitch periods found by the average magnitude difference function; pitch
 * and sample rate are then changed by linear resampling.
 *
 * <p>State names: inputDelay is the number of frames waiting in the pitch buffer, lastPitchPeriod
 * the number of input frames still to copy unchanged, pitchSampleCount and oldRatePosition the
 * old and new positions of the resampler, rateRemainder the rounding error carried between
 * periods.
 */
public final class TimeStretcher {
    private static final int MINIMUM_PITCH = 65;
    private static final int MAXIMUM_PITCH = 400;
    private static final int AMDF_FREQUENCY = 4000;

    public final int inputSampleRate;
    public final int channels;
    public final float speed;
    public final float pitch;
    public final float rate;
    public final int minPeriod;
    public final int maxPeriod;
    /** Frames needed before a pitch period can be searched: twice the longest period. */
    public final int period;
    public final short[] downSampleBuffer;
    public short[] inputSamples;
    public int inputSampleCount;
    public short[] outputSamples;
    public int outputSampleCount;
    public short[] pitchBuffer;
    public int inputDelay;
    public int pitchSampleCount;
    public int oldRatePosition;
    public int lastPitchPeriod;
    public int previousPeriod;
    public int previousMinDiff;
    public int minDiff;
    public int maxDiff;
    public double rateRemainder;

    public TimeStretcher(int inputSampleRate, int channels, float speed, float pitch, int outputSampleRate) {
        this.inputSampleRate = inputSampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        this.minPeriod = inputSampleRate / MAXIMUM_PITCH;
        this.maxPeriod = inputSampleRate / MINIMUM_PITCH;
        this.period = maxPeriod * 2;
        this.downSampleBuffer = new short[period];
        this.inputSamples = new short[period * channels];
        this.outputSamples = new short[period * channels];
        this.pitchBuffer = new short[period * channels];
    }

    /** Returns buffer, or a larger copy, with room for additionalFrames after frameCount frames. */
    public short[] growBuffer(int frameCount, int additionalFrames, short[] buffer) {
        int capacityFrames = buffer.length / channels;
        if (frameCount + additionalFrames <= capacityFrames) {
            return buffer;
        }
        int newCapacityFrames = capacityFrames * 3 / 2 + additionalFrames;
        return Arrays.copyOf(buffer, newCapacityFrames * channels);
    }

    /** Processes the queued input frames into output frames. */
    public void processInput() {
        int originalOutputCount = outputSampleCount;
        double s = speed / pitch;
        float r = rate * pitch;
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(inputSamples, 0, inputSampleCount);
            inputSampleCount = 0;
        }
        if (r != 1.0f) {
            adjustRate(r, originalOutputCount);
        }
    }

    private void removeProcessedInputFrames(int positionFrames) {
        int remaining = inputSampleCount - positionFrames;
        System.arraycopy(inputSamples, positionFrames * channels, inputSamples, 0, remaining * channels);
        inputSampleCount = remaining;
    }

    private void copyToOutput(short[] samples, int positionFrames, int frameCount) {
        outputSamples = growBuffer(outputSampleCount, frameCount, outputSamples);
        System.arraycopy(samples, positionFrames * channels, outputSamples, outputSampleCount * channels, frameCount * channels);
        outputSampleCount += frameCount;
    }

    private int copyInputToOutput(int positionFrames) {
        int frameCount = Math.min(period, lastPitchPeriod);
        copyToOutput(inputSamples, positionFrames, frameCount);
        lastPitchPeriod -= frameCount;
        return frameCount;
    }

    private void downSampleInput(short[] samples, int position, int skip) {
        int frameCount = period / skip;
        int samplesPerValue = channels * skip;
        position *= channels;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[position + i * samplesPerValue + j];
            }
            downSampleBuffer[i] = (short) (value / samplesPerValue);
        }
    }

    private int findPitchPeriodInRange(short[] samples, int position, int minP, int maxP) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int bestDiff = 1;
        int worstDiff = 0;
        position *= channels;
        for (int p = minP; p <= maxP; p++) {
            int diff = 0;
            for (int i = 0; i < p; i++) {
                diff += Math.abs(samples[position + i] - samples[position + p + i]);
            }
            if (diff * bestPeriod < bestDiff * p) {
                bestDiff = diff;
                bestPeriod = p;
            }
            if (diff * worstPeriod > worstDiff * p) {
                worstDiff = diff;
                worstPeriod = p;
            }
        }
        this.minDiff = bestPeriod == 0 ? 0 : bestDiff / bestPeriod;
        this.maxDiff = worstPeriod == 0 ? 0 : worstDiff / worstPeriod;
        return bestPeriod;
    }

    private boolean previousPeriodBetter(int minDiff, int maxDiff) {
        if (minDiff == 0 || previousPeriod == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3) {
            return false;
        }
        return minDiff * 2 > previousMinDiff * 3;
    }

    private int findPitchPeriod(short[] samples, int position) {
        int found;
        int skip = inputSampleRate > AMDF_FREQUENCY ? inputSampleRate / AMDF_FREQUENCY : 1;
        if (channels == 1 && skip == 1) {
            found = findPitchPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSampleInput(samples, position, skip);
            found = findPitchPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                found *= skip;
                int minP = Math.max(found - skip * 4, minPeriod);
                int maxP = Math.min(found + skip * 4, maxPeriod);
                if (channels == 1) {
                    found = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSampleInput(samples, position, 1);
                    found = findPitchPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        int result = previousPeriodBetter(minDiff, maxDiff) ? previousPeriod : found;
        previousMinDiff = minDiff;
        previousPeriod = found;
        return result;
    }

    private void moveNewSamplesToPitchBuffer(int originalOutputCount) {
        int frameCount = outputSampleCount - originalOutputCount;
        pitchBuffer = growBuffer(inputDelay, frameCount, pitchBuffer);
        System.arraycopy(outputSamples, originalOutputCount * channels, pitchBuffer, inputDelay * channels, frameCount * channels);
        outputSampleCount = originalOutputCount;
        inputDelay += frameCount;
    }

    private void removePitchFrames(int frameCount) {
        if (frameCount == 0) {
            return;
        }
        System.arraycopy(pitchBuffer, frameCount * channels, pitchBuffer, 0, (inputDelay - frameCount) * channels);
        inputDelay -= frameCount;
    }

    private short interpolate(short[] in, int inPos, long oldSampleRate, long newSampleRate) {
        short left = in[inPos];
        short right = in[inPos + channels];
        long position = (long) oldRatePosition * oldSampleRate;
        long leftPosition = (long) pitchSampleCount * newSampleRate;
        long rightPosition = (long) (pitchSampleCount + 1) * newSampleRate;
        long ratio = rightPosition - position;
        long width = rightPosition - leftPosition;
        return (short) ((ratio * left + (width - ratio) * right) / width);
    }

    private void adjustRate(float r, int originalOutputCount) {
        if (outputSampleCount == originalOutputCount) {
            return;
        }
        long newSampleRate = (long) (inputSampleRate / r);
        long oldSampleRate = inputSampleRate;
        while (newSampleRate > (1 << 14) || oldSampleRate > (1 << 14)) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }
        moveNewSamplesToPitchBuffer(originalOutputCount);
        for (int position = 0; position < inputDelay - 1; position++) {
            while ((pitchSampleCount + 1) * newSampleRate > oldRatePosition * oldSampleRate) {
                outputSamples = growBuffer(outputSampleCount, 1, outputSamples);
                for (int i = 0; i < channels; i++) {
                    outputSamples[outputSampleCount * channels + i] =
                            interpolate(pitchBuffer, position * channels + i, oldSampleRate, newSampleRate);
                }
                oldRatePosition++;
                outputSampleCount++;
            }
            pitchSampleCount++;
            if (pitchSampleCount == oldSampleRate) {
                pitchSampleCount = 0;
                oldRatePosition = 0;
            }
        }
        removePitchFrames(inputDelay - 1);
    }

    private int skipPitchPeriod(short[] samples, int position, double s, int p) {
        int newFrameCount;
        if (s >= 2.0) {
            double expected = p / (s - 1.0) + rateRemainder;
            newFrameCount = (int) Math.round(expected);
            rateRemainder = expected - newFrameCount;
        } else {
            newFrameCount = p;
            double expectedCopy = p * (2.0 - s) / (s - 1.0) + rateRemainder;
            lastPitchPeriod = (int) Math.round(expectedCopy);
            rateRemainder = expectedCopy - lastPitchPeriod;
        }
        outputSamples = growBuffer(outputSampleCount, newFrameCount, outputSamples);
        overlapAdd(newFrameCount, channels, outputSamples, outputSampleCount, samples, position, samples, position + p);
        outputSampleCount += newFrameCount;
        return newFrameCount;
    }

    private int insertPitchPeriod(short[] samples, int position, double s, int p) {
        int newFrameCount;
        if (s < 0.5) {
            double expected = p * s / (1.0 - s) + rateRemainder;
            newFrameCount = (int) Math.round(expected);
            rateRemainder = expected - newFrameCount;
        } else {
            newFrameCount = p;
            double expectedCopy = p * (2.0 * s - 1.0) / (1.0 - s) + rateRemainder;
            lastPitchPeriod = (int) Math.round(expectedCopy);
            rateRemainder = expectedCopy - lastPitchPeriod;
        }
        outputSamples = growBuffer(outputSampleCount, p + newFrameCount, outputSamples);
        System.arraycopy(samples, position * channels, outputSamples, outputSampleCount * channels, p * channels);
        overlapAdd(newFrameCount, channels, outputSamples, outputSampleCount + p, samples, position + p, samples, position);
        outputSampleCount += p + newFrameCount;
        return newFrameCount;
    }

    private void changeSpeed(double s) {
        if (inputSampleCount < period) {
            return;
        }
        int frameCount = inputSampleCount;
        int positionFrames = 0;
        do {
            if (lastPitchPeriod > 0) {
                positionFrames += copyInputToOutput(positionFrames);
            } else {
                int p = findPitchPeriod(inputSamples, positionFrames);
                if (s > 1.0) {
                    positionFrames += p + skipPitchPeriod(inputSamples, positionFrames, s, p);
                } else {
                    positionFrames += insertPitchPeriod(inputSamples, positionFrames, s, p);
                }
            }
        } while (positionFrames + period <= frameCount);
        removeProcessedInputFrames(positionFrames);
    }

    private static void overlapAdd(int frameCount, int channelCount, short[] out, int outPosition,
            short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int i = 0; i < channelCount; i++) {
            int o = outPosition * channelCount + i;
            int u = rampUpPosition * channelCount + i;
            int d = rampDownPosition * channelCount + i;
            for (int t = 0; t < frameCount; t++) {
                out[o] = (short) ((rampDown[d] * (frameCount - t) + rampUp[u] * t) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }
}
