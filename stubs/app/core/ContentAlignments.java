// Stand-in for a renamed holder of the bundled Jetpack Compose UI alignments: Alignment.TopStart, the default
// content alignment of a box.
package app.core;

public final class ContentAlignments {
    /** Places content at the top start corner (bias -1, -1). */
    public static final ContentAlignment DEFAULT = new ContentAlignment() {
        @Override
        public String toString() {
            return "BiasAlignment(horizontalBias=-1.0, verticalBias=-1.0)";
        }
    };

    private ContentAlignments() {
    }
}
