/*
 * Renders a transparent bitmap of one size that shows another size's width and height as white
 * text, with every length scaled by factor f.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Size;

public abstract class SizeBadgeRenderer {
    /** Draws width, "x" and height stacked in the centre, framed by four white lines. */
    public static Bitmap createBadgeBitmap(Size size, Size size2, float f) {
        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(-1);
        // Text height is 11 × f truncated; with f = 2 that is 22 pixels.
        paint.setTextSize((int) (f * 11.0f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String widthText = String.valueOf(size2.getWidth());
        String heightText = String.valueOf(size2.getHeight());
        Rect rect = new Rect();
        paint.getTextBounds(widthText, 0, widthText.length(), rect);
        // Each baseline is moved down by half the text's measured height so the text sits roughly
        // centred on its target y: 14f from the top for width, the middle for "x", 14f from the
        // bottom for height.
        canvas.drawText(widthText, bitmap.getWidth() / 2, (rect.height() / 2) + ((int) (14.0f * f)), paint);
        Rect rect2 = new Rect();
        paint.getTextBounds("x", 0, 1, rect2);
        canvas.drawText("x", bitmap.getWidth() / 2, (rect2.height() / 2) + (bitmap.getHeight() / 2), paint);
        Rect rect3 = new Rect();
        paint.getTextBounds(heightText, 0, heightText.length(), rect3);
        canvas.drawText(heightText, bitmap.getWidth() / 2, (bitmap.getHeight() - ((int) (14.0f * f))) + (rect3.height() / 2), paint);
        Paint paint2 = new Paint(1);
        paint2.setColor(-1);
        // Stroke is 2f wide and the frame sits at inset f4 = 6f, with each line lengthened by half
        // a stroke (f3) so the corners close. With f = 2: stroke 4, f3 2, f4 12, f5 10, so the top
        // line runs from x 10 to width − 10 at y 12.
        float f2 = 2.0f * f;
        paint2.setStrokeWidth(f2);
        float f3 = f2 / 2.0f;
        float f4 = (7.0f * f) - f3;
        float f5 = f4 - f3;
        // Lines go top, right, bottom, left, each starting half a stroke before the previous
        // line's end.
        canvas.drawLine(f5, f4, (bitmap.getWidth() - f4) + f3, f4, paint2);
        canvas.drawLine(bitmap.getWidth() - f4, f5, bitmap.getWidth() - f4, (bitmap.getHeight() - f4) + f3, paint2);
        canvas.drawLine((bitmap.getWidth() - f4) + f3, bitmap.getHeight() - f4, f5, bitmap.getHeight() - f4, paint2);
        canvas.drawLine(f4, (bitmap.getHeight() - f4) + f3, f4, f5, paint2);
        return bitmap;
    }
}
