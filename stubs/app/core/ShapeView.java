// Stand-in for a renamed class of Compose UI: a View whose outline comes from an OutlineState (ViewLayer).
package app.core;

import android.content.Context;
import android.view.View;

/** A view shaped by its OutlineState; ShapeOutlineProvider reads the outline from it. */
public class ShapeView extends View {
    public final OutlineState shapeState;

    public ShapeView(Context context, OutlineState shapeState) {
        super(context);
        this.shapeState = shapeState;
        setOutlineProvider(new ShapeOutlineProvider());
    }
}
