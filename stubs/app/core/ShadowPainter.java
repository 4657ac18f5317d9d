// Stand-in for a renamed class of Material components: ShadowRenderer (paints and colours of compat shadows).
package app.core;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The paints and gradient colours shared by the shadow operations. The colours fade from the
 * shadow colour at 0x44 alpha through 0x14 to transparent.
 */
public class ShadowPainter {
    /** Scratch gradient colours and stops, overwritten on each draw. */
    public static final int[] EDGE_COLORS = new int[4];
    public static final float[] EDGE_POSITIONS = {0f, 0f, 0.5f, 1f};

    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint();
    public final Path arcPath = new Path();
    public int startColor;
    public int middleColor;
    public int endColor;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int color) {
        setShadowColor(color);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    public void setShadowColor(int color) {
        startColor = (color & 0x00FFFFFF) | 0x44000000;
        middleColor = (color & 0x00FFFFFF) | 0x14000000;
        endColor = color & 0x00FFFFFF;
        shadowPaint.setColor(startColor);
    }
}
