// Stand-in for a renamed class of Compose UI: layout.MeasureScope.
package app.core;

import java.util.Collections;
import java.util.Map;

/** Where measuring happens; layout() makes the measure result. */
public class LayoutScope {
    /** A measure result of the given size whose placement block places the children. */
    public static SizedLayout layout(LayoutScope scope, final int width, final int height, final Object placementBlock) {
        return new SizedLayout() {
            @Override
            public void invalidate() {
                if (placementBlock instanceof ComposeSource) {
                    ((ComposeSource) placementBlock).invoke(scope);
                }
            }

            @Override
            public Map getValues() {
                return Collections.emptyMap();
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public int getWidth() {
                return width;
            }
        };
    }
}
