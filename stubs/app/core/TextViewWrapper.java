// Stand-in for a renamed class of the bundled AndroidX emoji2 views (EmojiTextViewHelper): wraps a text view.
package app.core;

import android.widget.TextView;

public final class TextViewWrapper {
    public final TextView textView;
    public boolean enabled = true;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
