package app.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

/**
 * Watches an edit field and hands its text to {@link #listener} (a {@link TextChangeListener})
 * one second after the last change ({@link TextWatcherBridge}), or at once when the user confirms
 * it from the keyboard ({@link EditorActionHandler}). Between {@link #start()} and {@link #stop()}
 * the watcher is attached to the field.
 */
public class DebouncedTextWatcher {
    public final EditText editText;
    /** Handler of the delayed hand-over; runs on the looper given at construction. */
    public final Object handler;
    /** Gets the text; a {@link TextChangeListener}, or null. */
    public Object listener;
    public final TextWatcherBridge textWatcher;
    public final EditorActionHandler editorActionHandler;
    /** Raised while the owner sets the text itself, so that change is not handed over. */
    public boolean ignoreChanges;

    public DebouncedTextWatcher(Looper looper, EditText editText) {
        this.editText = editText;
        this.handler = new Handler(looper);
        this.textWatcher = new TextWatcherBridge(this);
        this.editorActionHandler = new EditorActionHandler(this);
    }

    /** Attaches the watcher to the field. */
    public final void start() {
        this.editText.addTextChangedListener(this.textWatcher);
        this.editText.setOnEditorActionListener(this.editorActionHandler);
    }

    /** Detaches the watcher from the field and drops a pending hand-over. */
    public final void stop() {
        this.editText.removeTextChangedListener(this.textWatcher);
        this.editText.setOnEditorActionListener(null);
        cancel();
    }

    /** Drops a pending hand-over; the watcher stays attached. */
    public final void cancel() {
        ((Handler) this.handler).removeCallbacksAndMessages(null);
    }

    /** Same as {@link #start()}. */
    public final void attach() {
        start();
    }

    /** Same as {@link #stop()}. */
    public final void detach() {
        stop();
    }
}
