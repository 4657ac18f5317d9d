/*
 * Builds a ripple drawable: a white oval mask inset by the given amount on every side, with the
 * ripple colour taken from the theme's colorControlHighlight.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import enstone.camg.app.R;

public abstract class RippleDrawables {
   public static Drawable createRipple(Context context, int insetDp) {
      return buildRipple(context, insetDp);
   }

   private static Drawable buildRipple(Context context, int insetDp) {
      GradientDrawable shape = new GradientDrawable();
      shape.setColor(-1);
      // Shape 1 is GradientDrawable.OVAL; the mask only needs an opaque colour, so white serves.
      shape.setShape(1);
      InsetDrawable mask = new InsetDrawable(shape, insetDp, insetDp, insetDp, insetDp);
      ColorStateList fallback = ColorStateList.valueOf(0);
      TypedValue value = ThemeUtils.resolveAttribute(context, R.attr.colorControlHighlight);
      ColorStateList highlight;
      // A resource id means the attribute points at a colour resource, possibly a state list;
      // otherwise data holds the colour itself. An unresolved attribute falls back to transparent
      // 0, so no ripple shows.
      if (value != null) {
         int resourceId = value.resourceId;
         if (resourceId != 0) {
            highlight = ColorUtils.getColorStateList(context, resourceId);
         } else {
            highlight = ColorStateList.valueOf(value.data);
         }
      } else {
         highlight = null;
      }

      ColorStateList color = highlight != null ? highlight : fallback;
      return new RippleDrawable(color, null, mask);
   }
}
