/*
 * Sets a StaticLayout builder's text direction from the TextView's own heuristic, read through
 * TextLayoutReflection.
 */
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutImpl extends TextLayoutCompatImpl {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // FIRSTSTRONG_LTR is passed to invokeOrDefault as the default for the
        // getTextDirectionHeuristic lookup.
        TextDirectionHeuristic textDirectionHeuristic = (TextDirectionHeuristic) TextLayoutReflection.invokeOrDefault(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);
        StaticLayoutCompat.setTextDirection(builder, textDirectionHeuristic);
    }
}
