package app.core;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of a DebouncedTextWatcher. Each edit cancels the pending notification and posts a
 * new one DELAY_MS later, so the listener hears only the text that stayed unchanged that long; the
 * text that the owner sets itself (ignoreChanges) is not handed over.
 */
public final class TextWatcherBridge implements TextWatcher {
    public static final long DELAY_MS = 1000L;
    public final DebouncedTextWatcher owner;

    public TextWatcherBridge(DebouncedTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.ignoreChanges) {
            return;
        }
        Handler handler = (Handler) owner.handler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable2(this, 10, s.toString()), DELAY_MS);
    }
}
