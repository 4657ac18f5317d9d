/*
 * Filters text entering a TextView through the shared EmojiProcessor once it has loaded; before
 * that, text passes through unchanged while a callback is registered for when loading finishes.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {

    public TextFilterInitCallback watcher;
    public final TextView textView;

    public TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In edit mode the filter leaves text alone.
        if (textView.isInEditMode()) {
            return source;
        }

        final int loadState = EmojiProcessor.getInstance().getLoadState();
        switch (loadState) {
            case 1:
                // Text is processed unless it would replace an empty view with the view's own
                // current text at position 0.
                if (source != null && (dend != 0 || dstart != 0 || dest.length() != 0 || source != textView.getText())) {
                    // Only the start..end slice is processed; for example start 2 and end 5 keep
                    // three characters.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    return EmojiProcessor.getInstance().process(source, 0, source.length());
                }
                return source;
            case 0:
            // States 0 and 3 fall through to registering; any state other than 0, 1 or 3 passes
            // text through.
            case 3:
                break;
            default:
                return source;
        }

        // Loading not finished yet: register the init callback.
        final EmojiProcessor emojiProcessor = EmojiProcessor.getInstance();
        // The callback is created once and reused for every later registration.
        if (watcher == null) {
            watcher = new TextFilterInitCallback(textView, this);
        }
        emojiProcessor.registerInitCallback(watcher);

        return source;
    }
}
