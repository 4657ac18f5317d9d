// Stand-in for a renamed class of Material components: BadgeDrawable (a dot or number badge drawn over a navigation item).
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a filled circle with the badge number (or a plain dot when there is none).
 */
public class BadgeDrawable extends Drawable {
    /** Holds the badge's saved settings. */
    public static final class Holder {
        public final BadgeState savedState;

        public Holder(BadgeState savedState) {
            this.savedState = savedState;
        }
    }

    public final Holder state;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeDrawable(Context context, BadgeState savedState) {
        this.state = new Holder(savedState != null ? savedState : new BadgeState());
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(11f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The number as shown: capped to "99+"-style text by the maximum character count. */
    public String getBadgeText() {
        BadgeState s = state.savedState;
        int max = (int) Math.pow(10, s.maxCharacterCount - 1) - 1;
        return s.number <= max ? Integer.toString(s.number) : max + "+";
    }

    @Override
    public void draw(Canvas canvas) {
        BadgeState s = state.savedState;
        Rect bounds = getBounds();
        if (!s.visible || bounds.isEmpty()) {
            return;
        }
        backgroundPaint.setColor(s.backgroundColor);
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint);
        if (s.number >= 0) {
            textPaint.setColor(s.badgeTextColor);
            float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(getBadgeText(), bounds.exactCenterX(), y, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
