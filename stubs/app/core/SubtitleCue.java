// Stand-in for a renamed class of the bundled ExoPlayer (media3): Cue (one subtitle cue, text or bitmap).
package app.core;

import android.graphics.Bitmap;

/**
 * A cue: its text or bitmap with alignment, position and size (fractions of the viewport; the
 * int constants use Integer.MIN_VALUE and the floats -Float.MAX_VALUE for "unset").
 */
public final class SubtitleCue {
    public final CharSequence text;
    public final Object textAlignment;
    public final Object multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final int verticalType;
    public final float shearDegrees;

    public SubtitleCue(CharSequence text, Object textAlignment, Object multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
