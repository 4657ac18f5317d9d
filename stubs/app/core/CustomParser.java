// Stand-in for a renamed class of AndroidX ConstraintLayout: ConstraintAttribute.parse (a <CustomAttribute> of a constraint set).
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

import enstone.camg.app.R;

/** Reads a custom attribute element into the constraint's attribute map (name to value). */
public final class CustomParser {

    private CustomParser() {
    }

    /** Stores the attribute under its name; the value is a Boolean, Integer (colour, int, pixels), Float or String. */
    public static void parseAttributes(Context context, XmlPullParser parser, HashMap custom) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        String name = null;
        Object value = null;
        try {
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.CustomAttribute_attributeName) {
                    name = a.getString(attr);
                    if (name != null && !name.isEmpty()) {
                        name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                    }
                } else if (attr == R.styleable.CustomAttribute_customBoolean) {
                    value = a.getBoolean(attr, false);
                } else if (attr == R.styleable.CustomAttribute_customColorValue
                        || attr == R.styleable.CustomAttribute_customColorDrawableValue) {
                    value = a.getColor(attr, 0);
                } else if (attr == R.styleable.CustomAttribute_customPixelDimension) {
                    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a.getDimension(attr, 0f),
                            context.getResources().getDisplayMetrics());
                } else if (attr == R.styleable.CustomAttribute_customDimension) {
                    value = a.getDimension(attr, 0f);
                } else if (attr == R.styleable.CustomAttribute_customFloatValue) {
                    value = a.getFloat(attr, Float.NaN);
                } else if (attr == R.styleable.CustomAttribute_customIntegerValue) {
                    value = a.getInteger(attr, -1);
                } else if (attr == R.styleable.CustomAttribute_customStringValue) {
                    value = a.getString(attr);
                }
            }
        } finally {
            a.recycle();
        }
        if (name != null && value != null) {
            custom.put(name, value);
        }
    }
}
