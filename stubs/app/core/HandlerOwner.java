// Stand-in for a renamed class of AndroidX appcompat: the cascading popup menu's handler and layout state.
package app.core;

import android.os.Handler;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Owns the handler that delayed submenu work is posted to, the list of shown menu entries
 * (HistoryEntry items) and the global-layout listener registered on observer.
 */
public class HandlerOwner {
    public Handler handler;
    public final ArrayList entries = new ArrayList();
    public ViewTreeObserver observer;
    public ViewTreeObserver.OnGlobalLayoutListener listener;

    public HandlerOwner() {
    }

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}
