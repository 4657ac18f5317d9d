// Stand-in for a renamed class of AndroidX drawerlayout: DrawerLayout.ViewDragCallback (the drag callback of one edge, whose peek runnable slides the drawer out a little).
package app.core;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/** The drag helper of one edge of a drawer layout; gravity is 3 (left) or 5 (right). */
public class DrawerHolder {
    public final DrawerLayout drawerLayout;
    public final int gravity;
    public ViewDragHelper dragHelper;

    public DrawerHolder(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.gravity = gravity;
    }
}
