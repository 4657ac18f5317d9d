/*
 * Calls the callback once each time a RecyclerView comes to rest after real movement.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleNotifier extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    public final ScrollIdleAction callback;
    public boolean scrolling;

    public ScrollIdleNotifier(ScrollIdleAction callback) {
        this.callback = callback;
        this.scrolling = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // scrolling is cleared before the callback, so a later idle state without new movement
        // does not fire it again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
            scrolling = false;
            callback.onIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0 ) {
            scrolling = true;
        }
    }
}
