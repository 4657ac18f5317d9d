// Stand-in for a renamed static helper of Compose UI text (StaticLayoutFactory23): sets the text direction of a layout builder.
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/** StaticLayout.Builder settings. */
public final class StaticLayoutCompat {

    private StaticLayoutCompat() {
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
