// Stand-in for a renamed class of the bundled ConstraintLayout (ConstraintSet.Constraint): one view's constraints.
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The constraints of one view id, in the parts a constraint set XML has (Layout, PropertySet,
 * Transform, Motion) plus its custom attributes. Each part keeps the raw attributes it was loaded
 * from, by attribute name.
 */
public final class ConstraintEntry {
    public int id;
    public final Layout layout = new Layout();
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    public final Part motion = new Part();
    public final HashMap customAttributes = new HashMap();

    /** One part of a constraint: its attributes as written in the XML. */
    public static class Part {
        public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

        public void load(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                attributes.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    /** The layout part; guidelines and barriers are marked here. */
    public static final class Layout extends Part {
        public boolean isGuideline;
        public int helperType = -1;
    }
}
