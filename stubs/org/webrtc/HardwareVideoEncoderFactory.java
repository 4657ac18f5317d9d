// Stand-in for the WebRTC library class org.webrtc.HardwareVideoEncoderFactory.
package org.webrtc;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The encoders of the device's hardware codecs, read from MediaCodecList. */
public class HardwareVideoEncoderFactory implements VideoEncoderFactory {
    private static final String[][] TYPES = {
        {"VP8", "video/x-vnd.on2.vp8"},
        {"VP9", "video/x-vnd.on2.vp9"},
        {"AV1", "video/av01"},
        {"H264", "video/avc"},
    };

    final EglBase.Context sharedContext;
    private final boolean enableH264HighProfile;

    public HardwareVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder,
            boolean enableH264HighProfile) {
        this.sharedContext = sharedContext;
        this.enableH264HighProfile = enableH264HighProfile;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return listCodecs(true, true, enableH264HighProfile);
    }

    /**
     * Lists each codec type that MediaCodecList has an encoder (or decoder) for, hardware ones only
     * if asked. H.264 comes as Constrained Baseline, and also as High when asked and supported.
     */
    static VideoCodecInfo[] listCodecs(boolean encoders, boolean hardwareOnly, boolean h264High) {
        List<VideoCodecInfo> out = new ArrayList<>();
        MediaCodecInfo[] infos;
        try {
            infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        } catch (RuntimeException e) {
            return new VideoCodecInfo[0];
        }
        for (String[] type : TYPES) {
            boolean found = false;
            boolean high = false;
            for (MediaCodecInfo info : infos) {
                if (info.isEncoder() != encoders || !supports(info, type[1])) {
                    continue;
                }
                if (hardwareOnly && !isHardware(info)) {
                    continue;
                }
                found = true;
                if (type[0].equals("H264")) {
                    for (MediaCodecInfo.CodecProfileLevel level
                            : info.getCapabilitiesForType(type[1]).profileLevels) {
                        high |= level.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
                    }
                }
            }
            if (!found) {
                continue;
            }
            if (type[0].equals("H264")) {
                if (h264High && high) {
                    out.add(new VideoCodecInfo("H264", h264Params("640c1f")));
                }
                out.add(new VideoCodecInfo("H264", h264Params("42e01f")));
            } else {
                out.add(new VideoCodecInfo(type[0], new HashMap<>()));
            }
        }
        return out.toArray(new VideoCodecInfo[0]);
    }

    private static Map<String, String> h264Params(String profileLevelId) {
        Map<String, String> params = new HashMap<>();
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        params.put("profile-level-id", profileLevelId);
        return params;
    }

    private static boolean supports(MediaCodecInfo info, String mime) {
        for (String t : info.getSupportedTypes()) {
            if (t.equalsIgnoreCase(mime)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHardware(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= 29) {
            return info.isHardwareAccelerated();
        }
        String name = info.getName().toLowerCase(Locale.ROOT);
        return !name.startsWith("omx.google.") && !name.startsWith("c2.android.");
    }
}
