// Stand-in for a renamed class of AndroidX transition: the view Property objects of ViewUtils (kind 6 transition alpha, kind 7 clip bounds).
package app.core;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * kind 6: the transition alpha of a view (a Float). kind 7: the clip bounds of a view (a Rect).
 */
public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    public ViewProperty(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        if (kind == 6) {
            return ViewCompatHelper.impl.getTransitionAlpha(view);
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 6) {
            ViewCompatHelper.impl.setTransitionAlpha(view, (Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
