/*
 * Opus packet helpers: splitFrames returns the header followed by two 8-byte native-order longs,
 * and frameDuration computes a packet's duration in microseconds from its TOC byte.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class OpusPackets {
   public static volatile CodecException cachedInstance;
   public static final Object LOCK = new Object();

   public static ArrayList splitFrames(byte[] header) {
      long highByte = (long)(header[11] & 255);
      long lowByte = (long)(header[10] & 255);
      ArrayList result = new ArrayList<Object>(3);
      result.add(header);
      // Bytes 10 and 11 form a little-endian 16-bit count that is scaled to nanoseconds at 48000
      // per second: 0x38 and 0x01 give 312, and 312000000000/48000 is 6500000.
      long scaled = 1000000000L * (highByte << 8 | lowByte);
      ByteOrder order = ByteOrder.nativeOrder();
      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer = buffer.order(order);
      buffer = buffer.putLong(scaled / 48000L);
      result.add(buffer.array());
      order = ByteOrder.nativeOrder();
      buffer = ByteBuffer.allocate(8);
      buffer = buffer.order(order);
      buffer = buffer.putLong(80000000L);
      result.add(buffer.array());
      return result;
   }

   public static long frameDuration(byte toc, byte countByte) {
      int tocValue = toc & 255;
      int frameCountCode = toc & 3;
      int frameCount;
      // Code 0 means one frame and codes 1 and 2 mean two; code 3 takes the count from the low six
      // bits of countByte.
      if (frameCountCode != 0) {
         frameCount = 2;
         if (frameCountCode != 1 && frameCountCode != 2) {
            frameCount = countByte & 63;
         }
      } else {
         frameCount = 1;
      }

      int config = tocValue >> 3;
      int sizeIndex = config & 3;
      // Example: TOC 0xF8 gives config 31, size index 3 and one frame, so 2500<<3 yields 20000.
      if (config >= 16) {
         return (long)frameCount * (long)(2500 << sizeIndex);
      } else if (config >= 12) {
         return (long)frameCount * (long)(10000 << (config & 1));
      } else {
         return (long)frameCount * (long)(sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
      }
   }
}
