// Stand-in for the package-private members of AndroidX cardview's CardView (mShadowBounds, mContentPadding and the
// accessor of View.setPadding) that its shadow delegate uses; the app's copy of the delegate reaches them by reflection.
package app.core;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class CardViewInternals {
    private CardViewInternals() {
    }

    /** The space the shadow takes on each side. */
    public static Rect shadowBounds(CardView cardView) {
        return (Rect) read(cardView, "mShadowBounds");
    }

    /** The padding of the content inside the card. */
    public static Rect contentPadding(CardView cardView) {
        return (Rect) read(cardView, "mContentPadding");
    }

    /** Sets the view's own padding, past CardView's setPadding (which only keeps content padding). */
    public static void setPaddingDirect(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method superSetPadding = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            superSetPadding.setAccessible(true);
            superSetPadding.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView padding not reachable", e);
        }
    }

    private static Object read(CardView cardView, String name) {
        try {
            Field field = CardView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(cardView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView field not reachable: " + name, e);
        }
    }
}
