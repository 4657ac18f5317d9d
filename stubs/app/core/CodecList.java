// Stand-in for a renamed interface of the bundled ExoPlayer (MediaCodecUtil.MediaCodecListCompat): the device's codec list.
package app.core;

import android.media.MediaCodecInfo;

/** The codecs of the device, and what their capabilities support or require. */
public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    /** Whether secure decoders have to be asked for explicitly. */
    boolean isEnabled();

    boolean hasFeatureSupported(String feature, String mediaType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
