// Stand-in for a renamed class of AndroidX emoji2-views-helper: EmojiInputFilter.InitCallbackImpl (re-processes a TextView's text once emoji data has loaded).
package app.core;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * When EmojiCompat finishes loading, processes the view's text again if the filter is still
 * installed on it and the view is attached, keeping the selection.
 */
public final class TextFilterInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
    public final WeakReference<TextView> viewRef;
    public final WeakReference<InputFilter> filterRef;

    public TextFilterInitCallback(TextView textView, InputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = viewRef.get();
        InputFilter filter = filterRef.get();
        if (textView == null || filter == null || !hasFilter(textView, filter) || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence original = textView.getText();
        CharSequence result = androidx.emoji2.text.EmojiCompat.get().process(original);
        if (original == result) {
            return;
        }
        int selectionStart = Selection.getSelectionStart(result);
        int selectionEnd = Selection.getSelectionEnd(result);
        textView.setText(result);
        if (result instanceof Spannable) {
            Spannable spannable = (Spannable) result;
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(spannable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionEnd);
            }
        }
    }

    private static boolean hasFilter(TextView textView, InputFilter filter) {
        InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            return false;
        }
        for (InputFilter f : filters) {
            if (f == filter) {
                return true;
            }
        }
        return false;
    }
}
