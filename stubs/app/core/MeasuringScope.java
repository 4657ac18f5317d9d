// Stand-in for a renamed class of Compose UI: layout.MeasureScope (as used by Android view hosting).
package app.core;

/** Where measuring happens; layout() makes the measure result. */
public class MeasuringScope extends LayoutScope {
    public static SizedLayout layout(MeasuringScope scope, int width, int height, Object placementBlock) {
        return LayoutScope.layout(scope, width, height, placementBlock);
    }
}
