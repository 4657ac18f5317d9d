/*
 * Copies a YUV 4:2:0 frame with separate Y, U and V planes into an NV21 byte array and, when
 * asked, rotates it by a multiple of 90 degrees. It then compresses the result to JPEG through
 * Android's YuvImage and returns its success flag. Row strides are honoured by skipping padding
 * after each row, and each plane buffer is rewound after copying so the frame can be read again.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class YuvJpegEncoder {
    public static boolean compressToJpeg(YuvFrame frame, OutputStream outputStream, int quality, int rotation) {
        int width = frame.width;
        int height = frame.height;
        // NV21 needs width*height luma bytes plus a quarter of that each for V and U; 640x480
        // gives 307200 + 76800 + 76800 = 460800 bytes.
        int size = width * height;
        int chromaSize = size / 4;
        ByteBuffer buffer = ByteBuffer.allocate(size + chromaSize + chromaSize);
        byte[] nv21 = buffer.array();
        int[] strides = (int[]) frame.strides;
        ByteBuffer[] planes = (ByteBuffer[]) frame.planes;
        // When the stride equals the width, rows are contiguous and one bulk get copies the whole
        // Y plane.
        if (strides[0] == width) {
            planes[0].get(nv21, 0, size);
        } else {
            int offset = 0;
            // Otherwise rows are copied one at a time, skipping stride minus width padding bytes;
            // width 6 with stride 8 skips 2.
            while (offset < size) {
                planes[0].get(nv21, offset, width);
                int skip = strides[0] - width;
                // The skip applies only when more bytes remain than it needs, so the last row,
                // which may have no padding, never moves the position past the limit.
                if (skip < planes[0].remaining()) {
                    ByteBuffer yPlane = planes[0];
                    ((Buffer) yPlane).position(yPlane.position() + skip);
                }
                offset += width;
            }
        }
        ((Buffer) planes[0]).rewind();
        // Each chroma row holds width/2 samples because U and V are subsampled by two across.
        byte[] uBuffer = new byte[width / 2];
        byte[] vBuffer = new byte[width / 2];
        int index = size;
        // Interleave V and U rows into the NV21 chroma area.
        for (int chromaOffset = 0; chromaOffset < size / 4; chromaOffset += uBuffer.length) {
            planes[1].get(uBuffer, 0, uBuffer.length);
            planes[2].get(vBuffer, 0, vBuffer.length);
            // V goes before U in each pair, which is NV21 order; U row [u0,u1] and V row [v0,v1]
            // write v0,u0,v1,u1.
            for (int j = 0; j < uBuffer.length; j++) {
                nv21[index] = vBuffer[j];
                int next = index + 1;
                nv21[next] = uBuffer[j];
                index = next + 1;
            }
            // Chroma padding is skipped the same guarded way as the Y plane.
            int skipU = strides[1] - uBuffer.length;
            int skipV = strides[2] - vBuffer.length;
            if (skipU < planes[1].remaining()) {
                ByteBuffer uPlane = planes[1];
                ((Buffer) uPlane).position(uPlane.position() + skipU);
            } else {
                planes[1].remaining();
            }
            if (skipV < planes[2].remaining()) {
                ByteBuffer vPlane = planes[2];
                ((Buffer) vPlane).position(vPlane.position() + skipV);
            } else {
                planes[2].remaining();
            }
        }
        ((Buffer) planes[1]).rewind();
        ((Buffer) planes[2]).rewind();
        YuvPlane yuvPlane = new YuvPlane(width, height, buffer);
        if (rotation != 0) {
            // Normalises rotation into 0..359; -90 becomes 270 and 450 becomes 90.
            while (rotation < 0) {
                rotation += 360;
            }
            while (rotation >= 360) {
                rotation -= 360;
            }
            // Only 90, 180 and 270 pass, plus 0 from inputs like 360, which gives a plain copy; 45
            // throws.
            if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
                throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
            }
            ByteBuffer srcBuffer = yuvPlane.buffer;
            int srcWidth = yuvPlane.width;
            int srcHeight = yuvPlane.height;
            ByteBuffer rotated;
            // The output buffer matches the source in capacity and direct-ness, since rotation
            // only moves bytes.
            if (srcBuffer.isDirect()) {
                rotated = ByteBuffer.allocateDirect(srcBuffer.capacity());
            } else {
                rotated = ByteBuffer.allocate(srcBuffer.capacity());
            }
            int ySize = srcWidth * srcHeight;
            // Per angle: 90 sets swap and yFlip, 180 sets yFlip and xFlip, and 270 sets swap and
            // xFlip because 270 % 270 is 0. yFlip mirrors the output column and xFlip mirrors the
            // output row.
            boolean swapFlip = rotation % 180 != 0;
            boolean yFlip = rotation % 270 != 0;
            boolean xFlip = rotation >= 180;
            for (int y = 0; y < srcHeight; y++) {
                for (int x = 0; x < srcWidth; x++) {
                    int i = y * srcWidth;
                    int col = x;
                    int yi = i + x;
                    // Each 2x2 luma block shares one V,U pair: chroma row y/2 of width bytes, at
                    // the even column. With width 8, x=5 and y=3 give ui = 8 + ySize + 4.
                    int ui = ((y >> 1) * srcWidth) + ySize + (x & -2);
                    int vi = ui + 1;
                    int dstWidth = swapFlip ? srcHeight : srcWidth;
                    int dstHeight = swapFlip ? srcWidth : srcHeight;
                    // With swap, source (x, y) lands at column y, row x of a height-by-width
                    // frame. At 90 degrees with width 4 and height 2, source (0,0) lands at column
                    // 0, and yFlip then moves it to column 2-0-1 = 1, the top-right corner.
                    int xo = swapFlip ? y : col;
                    int yo = swapFlip ? col : y;
                    if (yFlip) {
                        xo = (dstWidth - xo) - 1;
                    }
                    if (xFlip) {
                        yo = (dstHeight - yo) - 1;
                    }
                    int rowStart = dstWidth * yo;
                    // Output chroma is placed in the output frame's layout; ySize still applies
                    // because the pixel count is unchanged.
                    int uo = ((yo >> 1) * dstWidth) + ySize + (xo & -2);
                    int vo = uo + 1;
                    // Masking with 255 and casting back leaves each byte as it was. Each output
                    // chroma pair is written again for every luma pixel that maps into it.
                    rotated.put(rowStart + xo, (byte) (srcBuffer.get(yi) & 255));
                    rotated.put(uo, (byte) (srcBuffer.get(ui) & 255));
                    rotated.put(vo, (byte) (srcBuffer.get(vi) & 255));
                }
            }
            ((Buffer) rotated).rewind();
            // Width and height trade places for 90 and 270.
            yuvPlane = new YuvPlane(swapFlip ? srcHeight : srcWidth, swapFlip ? srcWidth : srcHeight, rotated);
        }
        // 17 is ImageFormat.NV21. array() works because both the copied and the rotated buffers
        // come from allocate, never allocateDirect, on this path.
        YuvImage yuvImage = new YuvImage(yuvPlane.buffer.array(), 17, yuvPlane.width, yuvPlane.height, null);
        // Compresses the whole frame at the given quality and returns YuvImage's result.
        return yuvImage.compressToJpeg(new Rect(0, 0, yuvPlane.width, yuvPlane.height), quality, outputStream);
    }
}
