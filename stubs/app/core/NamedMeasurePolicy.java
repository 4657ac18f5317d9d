// Stand-in for a renamed class of Compose UI: layout.MeasurePolicy with an error message for missing intrinsics.
package app.core;

import java.util.List;

/** Measures children into a layout result. */
public abstract class NamedMeasurePolicy {
    public final String error;

    public NamedMeasurePolicy(String error) {
        this.error = error;
    }

    public abstract SizedLayout measure(LayoutScope scope, List children, long constraints);
}
