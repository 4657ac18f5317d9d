// Stand-in for a renamed class of Compose UI text (ui-text): an OffsetMapping over a text, mapping offsets both ways.
package app.core;

/** Maps offsets of the original text (b) and of the transformed text (a). */
public abstract class LU0 {
    public final CharSequence X;

    public LU0(CharSequence text) {
        this.X = text;
    }

    /** Original offset to transformed offset. */
    public abstract int b(int originalOffset);

    /** Transformed offset to original offset. */
    public abstract int a(int transformedOffset);
}
