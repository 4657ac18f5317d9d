// Stand-in for a renamed interface of the bundled ExoPlayer (MediaCodecAdapter): the operations on a media codec.
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecOps {

    /** Index of a free input buffer, or -1 when none is free now. */
    int dequeueInputBuffer2();

    void queueInputBuffer2(long presentationTimeUs, int index, int offset, int size);

    void queueSecureInputBuffer2(int index, SecureBuffer buffer, long presentationTimeUs);

    /** Index of a ready output buffer (or one of MediaCodec's INFO_ codes); fills info. */
    int dequeueOutputBuffer2(MediaCodec.BufferInfo info);

    void releaseOutputBuffer2(long renderTimeNs, int index);

    void dropOutputBuffer(int index);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void setOutputSurface2(Surface surface);

    void detachOutputSurface2();

    void setParameters2(Bundle parameters);

    void setVideoScalingMode2(int mode);

    void flush2();

    void releaseCodec();
}
