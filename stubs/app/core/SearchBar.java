// Stand-in for a renamed class (a search field view) whose text listener hears edits before and after they happen.
package app.core;

/**
 * Holds the listener told around each edit of the search text.
 */
public class SearchBar {
    /** Told before and after the search text changes. */
    public interface TextListener {
        void beforeChange();

        void afterChange();
    }

    private static final TextListener NONE = new TextListener() {
        @Override
        public void beforeChange() {
        }

        @Override
        public void afterChange() {
        }
    };

    public TextListener textListener = NONE;

    public TextListener getTextListener() {
        return textListener;
    }

    public void setTextListener(TextListener listener) {
        this.textListener = listener == null ? NONE : listener;
    }
}
