/*
 * Treats a search action, action id 6 (EditorInfo's Done action) or an Enter key-down as a submit.
 * It drops every pending callback on the watcher's handler, then hands the current text straight
 * to the watcher's listener.
 */
package app.core;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final DebouncedTextWatcher host;

	public EditorActionHandler(DebouncedTextWatcher host) {
		super();
		this.host = host;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
		    || actionId == 6
		    || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
		{
			((Handler) host.handler).removeCallbacksAndMessages(null);
			final CharSequence text = v.getText();
			final TextChangeListener listener = (TextChangeListener) host.listener;
			if (listener != null) {
				listener.onTextChanged(text);
			}
		}
		// Returning false leaves the event unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
