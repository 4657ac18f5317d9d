package app.core;

/**
 * Gets the text of a field once the user stopped typing (see {@link DebouncedTextWatcher}) or
 * confirmed it from the keyboard.
 */
public abstract class TextChangeListener {
    public abstract void onTextChanged(CharSequence text);
}
