/*
 * Holds attribution text, entries, colors, text size and dimensions for a binder built with the
 * descriptor string passed to BaseBinder. Unset colors and text size fall back to defaults.
 */
package app.core;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfo2 extends BaseBinder {
    public static final int DEFAULT_BACKGROUND_COLOR;
    public static final int DEFAULT_TEXT_COLOR;
    public final int backgroundColor;
    public final String attributionText;
    public final int height;
    public final int textColor;
    public final int textSize;
    public final int width;
    public final ArrayList allAttributions;
    public final ArrayList attributions;

    static {
        // The cyan rgb(12, 174, 206) becomes the background default and the light gray rgb(204,
        // 204, 204) becomes the text default.
        int i = Color.rgb(12, 174, 206);
        DEFAULT_TEXT_COLOR = Color.rgb(204, 204, 204);
        DEFAULT_BACKGROUND_COLOR = i;
    }

    public AttributionInfo2(String attributionText, List list, Integer textColor, Integer backgroundColor, Integer textSize, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        this.allAttributions = new ArrayList();
        this.attributions = new ArrayList();
        this.attributionText = attributionText;
        // list must be non-null and hold only AttributionEntry items, or the cast throws. Each
        // entry goes into two separate lists, so adding to or removing from one leaves the other
        // as it was.
        for (int i = 0; i < list.size(); i++) {
            AttributionEntry entry = (AttributionEntry) list.get(i);
            this.allAttributions.add(entry);
            this.attributions.add(entry);
        }
        // A null color argument falls back to the matching static default, and a null text size
        // falls back to 12.
        this.textColor = textColor != null ? textColor.intValue() : DEFAULT_TEXT_COLOR;
        this.backgroundColor = backgroundColor != null ? backgroundColor.intValue() : DEFAULT_BACKGROUND_COLOR;
        this.textSize = textSize != null ? textSize.intValue() : 12;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String getAttributionText() {
        return this.attributionText;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in this object.
     */
    @Override
    public final ArrayList getAttributions() {
        return this.attributions;
    }
}
