/*
 * Supplies a view's outline from the shape state of a ShapeView.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ShapeOutlineProvider extends ViewOutlineProvider
{
    @Override
    public final void getOutline(final View view, final Outline outline) {
        Preconditions5.checkNotNullParameter(view, "view");
        Preconditions5.checkNotNullParameter(outline, "outline");
        // The cast means this provider only works on ShapeView instances; any other view throws
        // ClassCastException.
        final Outline buildOutline = ((ShapeView)view).shapeState.buildOutline();
        // The built outline must be non-null before it is copied into the framework's Outline.
        Preconditions5.checkNotNull(buildOutline);
        outline.set(buildOutline);
    }
}
