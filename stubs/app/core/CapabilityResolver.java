// Stand-in for a renamed static helper of ExoPlayer (AudioCapabilities.getCapabilities): the audio formats the
// current output can play, read from the sticky HDMI audio plug broadcast.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;

import java.util.Arrays;

public final class CapabilityResolver {

    /** Encodings (AudioFormat.ENCODING_*) and the largest channel count the output takes. */
    public static final class Capabilities {
        public final int[] encodings;
        public final int maxChannelCount;

        public Capabilities(int[] encodings, int maxChannelCount) {
            int[] sorted = encodings.clone();
            Arrays.sort(sorted);
            this.encodings = sorted;
            this.maxChannelCount = maxChannelCount;
        }

        public boolean supportsEncoding(int encoding) {
            return Arrays.binarySearch(this.encodings, encoding) >= 0;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Capabilities)) {
                return false;
            }
            Capabilities that = (Capabilities) other;
            return Arrays.equals(this.encodings, that.encodings) && this.maxChannelCount == that.maxChannelCount;
        }

        @Override
        public int hashCode() {
            return this.maxChannelCount + 31 * Arrays.hashCode(this.encodings);
        }

        @Override
        public String toString() {
            return "AudioCapabilities[maxChannelCount=" + this.maxChannelCount + ", supportedEncodings=" + Arrays.toString(this.encodings) + "]";
        }
    }

    /** Stereo PCM, what every output plays. */
    public static final Capabilities DEFAULT = new Capabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 2);

    private CapabilityResolver() {
    }

    /**
     * The capabilities of the output: those an HDMI sink reports when one is plugged in, otherwise
     * stereo PCM. The attributes and routed device do not narrow the result in this copy.
     */
    public static Capabilities resolve(Context context, OutputAttributes attributes, RoutedDevice routedDevice) {
        Intent intent = context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
            int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
            int channels = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
            if (encodings != null && encodings.length > 0) {
                return new Capabilities(encodings, channels);
            }
        }
        return DEFAULT;
    }
}
