// Stand-in for a renamed class of AndroidX appcompat: ViewUtils (reflective View.computeFitSystemWindows below API 29).
package app.core;

import java.lang.reflect.Method;

/** Holder of the reflective lookup of View.computeFitSystemWindows(Rect, Rect). */
public final class Ga0 {
    /** Whether the lookup was tried; it runs at most once. */
    public static boolean a;
    /** The method found, or null when the lookup failed or was not tried. */
    public static Method b;

    private Ga0() {
    }
}
