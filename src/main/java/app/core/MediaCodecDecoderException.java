/*
 * Media exception for a failed decoder: the message holds the codec name, or "null" with no
 * CodecInfo, and the IllegalStateException is the cause. errorCode is MediaCodec.CodecException's
 * own code when MediaUtil.SDK_INT is at least 23 (0 for other exceptions), and below 23 comes from
 * MediaUtil.parseErrorCode of the diagnostic text, null for non-codec exceptions.
 */
package app.core;

import android.media.MediaCodec;

public class MediaCodecDecoderException extends MediaException
{
    public final int errorCode;
    
    public MediaCodecDecoderException(final IllegalStateException ex, final CodecInfo codecInfo) {
        super("Decoder failed: ".concat(String.valueOf((codecInfo == null) ? null : codecInfo.name)), ex);
        String diagnosticInfo = null;
        if (ex instanceof MediaCodec.CodecException) {
            diagnosticInfo = ((MediaCodec.CodecException)ex).getDiagnosticInfo();
        }
        int errorCode;
        if (MediaUtil.SDK_INT >= 23) {
            if (ex instanceof MediaCodec.CodecException) {
                errorCode = ((MediaCodec.CodecException)ex).getErrorCode();
            }
            else {
                errorCode = 0;
            }
        }
        else {
            errorCode = MediaUtil.parseErrorCode(diagnosticInfo);
        }
        this.errorCode = errorCode;
    }
}
