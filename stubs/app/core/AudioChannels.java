// Stand-in for a renamed static helper of ExoPlayer (Util.getAudioTrackChannelConfig): the AudioFormat channel
// mask of a channel count, or 0 (AudioFormat.CHANNEL_INVALID) when there is none.
package app.core;

import android.media.AudioFormat;
import android.os.Build;

public final class AudioChannels {

    private AudioChannels() {
    }

    public static int maskFor(int channelCount) {
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10:
                return Build.VERSION.SDK_INT >= 32 ? AudioFormat.CHANNEL_OUT_5POINT1POINT4 : 0;
            case 12:
                return Build.VERSION.SDK_INT >= 32 ? AudioFormat.CHANNEL_OUT_7POINT1POINT4 : 0;
            case 24:
                if (Build.VERSION.SDK_INT >= 32) {
                    return AudioFormat.CHANNEL_OUT_7POINT1POINT4
                            | AudioFormat.CHANNEL_OUT_FRONT_LEFT_OF_CENTER
                            | AudioFormat.CHANNEL_OUT_FRONT_RIGHT_OF_CENTER
                            | AudioFormat.CHANNEL_OUT_BACK_CENTER
                            | AudioFormat.CHANNEL_OUT_TOP_CENTER
                            | AudioFormat.CHANNEL_OUT_TOP_FRONT_CENTER
                            | AudioFormat.CHANNEL_OUT_TOP_BACK_CENTER
                            | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY_2
                            | AudioFormat.CHANNEL_OUT_BOTTOM_FRONT_LEFT
                            | AudioFormat.CHANNEL_OUT_BOTTOM_FRONT_CENTER
                            | AudioFormat.CHANNEL_OUT_BOTTOM_FRONT_RIGHT;
                }
                return 0;
            default:
                return 0;
        }
    }
}
