// Stand-in for a renamed class of Material components: CornerTreatment (how one corner of a shape is drawn).
package app.core;

/**
 * Draws a corner into a shape path. The base draws a sharp corner (nothing to add).
 */
public abstract class ShapeBase {
    /** Adds the corner for the given angle and size to the path. */
    public void addRoundedArc(ShapePath shapePath, float angle, float radius) {
    }
}
