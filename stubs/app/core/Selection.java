// Stand-in for a renamed class of Compose foundation: text.selection.Selection (with the static helpers of android.text.Selection).
package app.core;

import android.text.Spannable;

/** A selection between a start and an end. */
public class Selection {
    public final Object start;
    public final Object end;
    public final boolean handlesCrossed;

    public Selection(Object start, Object end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    public static int getSelectionStart(CharSequence text) {
        return android.text.Selection.getSelectionStart(text);
    }

    public static int getSelectionEnd(CharSequence text) {
        return android.text.Selection.getSelectionEnd(text);
    }

    public static void setSelection(Spannable text, int start, int stop) {
        android.text.Selection.setSelection(text, start, stop);
    }
}
