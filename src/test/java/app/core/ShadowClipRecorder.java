package app.core;

import android.media.MediaRecorder;
import android.view.Surface;

import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.webrtc.VideoFrame;

/**
 * Stands in for the device's video encoder and muxer behind MediaRecorder: what is drawn into the
 * recorder's input surface while it records is written to its output file, each frame as its time
 * from the first frame (ms, int), its length and its JPEG picture. {@link ShadowClipPlayer} reads it.
 */
@Implements(MediaRecorder.class)
public class ShadowClipRecorder extends ShadowMediaRecorder {
    private DataOutputStream out;
    private Surface input;
    private long firstNs = -1;

    @Implementation
    @Override
    protected void setOutputFile(FileDescriptor fd) {
        super.setOutputFile(fd);
        out = new DataOutputStream(new FileOutputStream(fd));
    }

    @Implementation
    @Override
    protected Surface getSurface() {
        Surface surface = super.getSurface();
        if (surface != input) {
            input = surface;
            CameraSensor.attach(surface, this::write);
        }
        return surface;
    }

    private synchronized void write(VideoFrame frame) {
        if (out == null || getState() != STATE_RECORDING) {
            return;
        }
        if (firstNs < 0) {
            firstNs = frame.getTimestampNs();
        }
        byte[] picture = CaptureSink.jpeg(frame);
        try {
            out.writeInt((int) ((frame.getTimestampNs() - firstNs) / 1000000L));
            out.writeInt(picture.length);
            out.write(picture);
        } catch (IOException e) {
            out = null;
        }
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        CameraSensor.detach(input);
        synchronized (this) {
            try {
                if (out != null) {
                    out.flush();
                }
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
