package app.core;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;

/**
 * Stands in for the device's JPEG encoder behind YuvImage, which writes nothing under Robolectric:
 * the NV21 picture is written as a JPEG as the call's screen capture writes a frame (CaptureSink).
 */
@Implements(YuvImage.class)
public class ShadowJpegEncoder {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        int size = image.getWidth() * image.getHeight();
        byte[] nv21 = image.getYuvData();
        JavaI420Buffer buffer = JavaI420Buffer.allocate(image.getWidth(), image.getHeight());
        buffer.getDataY().put(nv21, 0, size);
        for (int i = 0; i < size / 4; i++) {
            buffer.getDataV().put(i, nv21[size + 2 * i]);
            buffer.getDataU().put(i, nv21[size + 2 * i + 1]);
        }
        try {
            stream.write(CaptureSink.jpeg(new VideoFrame(buffer, 0, 0)));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
