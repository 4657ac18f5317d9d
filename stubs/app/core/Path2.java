// Stand-in for a renamed class of Compose UI: graphics.AndroidPath (a Compose path over android.graphics.Path).
package app.core;

import android.graphics.Path;

/** A path. */
public final class Path2 {
    public final Path internalPath;

    public Path2() {
        this(new Path());
    }

    public Path2(Path path) {
        this.internalPath = path;
    }

    public void reset() {
        internalPath.reset();
    }
}
