/*
 * Static helper that passes a Path straight to Outline.setPath.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat {
	public static void setOutlinePath(Outline outline, Path path) {
		outline.setPath(path);
	}
}
