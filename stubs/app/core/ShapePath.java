// Stand-in for a renamed class of Material components: ShapePath (the path of a corner or edge, with its compat shadow operations).
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Records path operations and the shadow operations that go with them, and where the path ends.
 */
public class ShapePath {
    public final ArrayList<ArcSegment> operations = new ArrayList<>();
    public final ArrayList<ShadowOperation> shadowOperations = new ArrayList<>();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;

    /** Starts over at (0, start) with the shadow starting at startShadowAngle and turning by shadowSweep. */
    public void reset(float start, float startShadowAngle, float shadowSweep) {
        startX = 0f;
        startY = start;
        endX = 0f;
        endY = start;
        currentShadowAngle = startShadowAngle;
        endShadowAngle = (startShadowAngle + shadowSweep) % 360f;
        operations.clear();
        shadowOperations.clear();
    }

    /** Turns the shadow to the given angle before the next operation. */
    public void addShadowAngle(float angle) {
        currentShadowAngle = angle;
    }

    /** Adds every operation to the path, transformed by matrix. */
    public void applyToPath(Matrix transform, Path path) {
        for (ArcSegment operation : operations) {
            operation.applyToPath(transform, path);
        }
    }
}
