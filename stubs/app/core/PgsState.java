// Stand-in for a renamed class of the bundled ExoPlayer (media3): PgsDecoder.CueBuilder (state of one PGS display set).
package app.core;

/**
 * The presentation size, the window position, the bitmap size, the palette (256 ARGB colors) and
 * the collected object (run-length) data of the display set being decoded.
 */
public final class PgsState {
    public final ByteBuffer2 objectData = new ByteBuffer2();
    public final int[] palette = new int[256];
    public boolean paletteReady;
    public int frameWidth;
    public int frameHeight;
    public int windowX;
    public int windowY;
    public int bitmapWidth;
    public int bitmapHeight;
}
