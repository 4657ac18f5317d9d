// Stand-in for a renamed static helper of AppCompat (AppCompatProgressBarHelper.Api23Impl): copies one layer's
// placement from a LayerDrawable to another (API 23+).
package app.core;

import android.graphics.drawable.LayerDrawable;

public final class LayerCompat {

    private LayerCompat() {
    }

    public static void copyLayerState(LayerDrawable from, LayerDrawable to, int index) {
        to.setLayerGravity(index, from.getLayerGravity(index));
        to.setLayerWidth(index, from.getLayerWidth(index));
        to.setLayerHeight(index, from.getLayerHeight(index));
        to.setLayerInsetLeft(index, from.getLayerInsetLeft(index));
        to.setLayerInsetRight(index, from.getLayerInsetRight(index));
        to.setLayerInsetTop(index, from.getLayerInsetTop(index));
        to.setLayerInsetBottom(index, from.getLayerInsetBottom(index));
        to.setLayerInsetStart(index, from.getLayerInsetStart(index));
        to.setLayerInsetEnd(index, from.getLayerInsetEnd(index));
    }
}
