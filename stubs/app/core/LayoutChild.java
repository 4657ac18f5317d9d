// Stand-in for a renamed class of Compose UI: layout.Measurable.
package app.core;

/** Something that can be measured under constraints (packed in a long). */
public interface LayoutChild {
    MeasuredChild measure(long constraints);
}
