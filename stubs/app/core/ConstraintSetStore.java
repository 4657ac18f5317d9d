// Stand-in for a renamed class of AndroidX constraintlayout: ConstraintSet (the constraints read from XML, by view id).
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * Constraints by view id. getOrCreateConstraint makes the entry for one Constraint tag: its
 * layout part is filled from the tag's attributes and its id from android:id.
 */
public class ConstraintSetStore {
    public final HashMap constraints = new HashMap();

    public static ConstraintEntry getOrCreateConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.layout.load(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("id".equals(attrs.getAttributeName(i))) {
                entry.id = attrs.getAttributeResourceValue(i, -1);
            }
        }
        return entry;
    }
}
