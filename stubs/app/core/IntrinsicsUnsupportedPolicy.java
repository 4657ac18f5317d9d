// Stand-in for a renamed class of Compose UI: a MeasurePolicy whose intrinsic measurements are not supported.
package app.core;

import java.util.List;

/** A measure policy that refuses intrinsic measurements with its message. */
public abstract class IntrinsicsUnsupportedPolicy {
    public final String message;

    public IntrinsicsUnsupportedPolicy(String message) {
        this.message = message;
    }

    public abstract SizedLayout measure(MeasuringScope scope, List children, long constraints);

    public int minIntrinsicWidth(int height) {
        throw new IllegalStateException(message);
    }

    public int minIntrinsicHeight(int width) {
        throw new IllegalStateException(message);
    }
}
