// Stand-in for androidx.transition.PathMotion as the app's shrunk copy of it.
package app.core;

import android.graphics.Path;

/** The path a view moves along between two points; this one is the straight line. */
public class PathMotion {
    public Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}
