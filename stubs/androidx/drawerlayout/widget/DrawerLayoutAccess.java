// Stand-in bridge into the bundled AndroidX DrawerLayout: the app's merged copy of its drawer peek runnable
// (TaskRunnable kind 7, with DrawerHolder) reaches the layout's package-private drawer lookup, the peeking flag of a
// drawer and the flag that the children's touches were cancelled through it.
package androidx.drawerlayout.widget;

import android.view.View;

import java.lang.reflect.Field;

public final class DrawerLayoutAccess {

    private DrawerLayoutAccess() {
    }

    /** The drawer at the edge of gravity (3 left, 5 right), or null. */
    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    /** Marks the drawer of params as peeking out from its edge. */
    public static void setPeeking(DrawerLayout.LayoutParams params, boolean peeking) {
        params.isPeeking = peeking;
    }

    /** Whether the children were already sent a cancel for the current gesture (false when it cannot be read). */
    public static boolean childrenCanceledTouch(DrawerLayout layout) {
        try {
            return canceledTouchField().getBoolean(layout);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public static void setChildrenCanceledTouch(DrawerLayout layout, boolean canceled) {
        try {
            canceledTouchField().setBoolean(layout, canceled);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The flag stays as it was; the cancel was sent regardless.
        }
    }

    private static Field canceledTouchField() throws NoSuchFieldException {
        Field field = DrawerLayout.class.getDeclaredField("mChildrenCanceledTouch");
        field.setAccessible(true);
        return field;
    }
}
