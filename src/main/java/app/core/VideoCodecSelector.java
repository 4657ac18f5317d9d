/*
 * Abstract holder of a static encoder lookup that takes a selector and two ints and returns null.
 */
package app.core;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public abstract class VideoCodecSelector {
  public static VideoCodecInfo selectEncoder(VideoEncoderFactory.VideoEncoderSelector paramVideoEncoderSelector, int paramInt1, int paramInt2) {
    return null;
  }
}
