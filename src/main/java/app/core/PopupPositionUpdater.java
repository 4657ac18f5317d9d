/*
 * Keeps an overlay window vertically aligned with an anchor view as content scrolls. On each
 * scroll change it measures the anchor's visible on-screen rect and picks its bottom or top edge
 * by gravity mode. It then subtracts the offset and pushes the new y into the overlay's window
 * layout params.
 */
package app.core;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class PopupPositionUpdater implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout anchorView;
    public final WindowManager.LayoutParams layoutParams;
    public final String gravityMode;
    public final int offset;
    public final OverlayHost hostHolder;
    public final WindowManager windowManager;

    public PopupPositionUpdater(FrameLayout frameLayout, OverlayHost overlayHost, String str, WindowManager.LayoutParams layoutParams, int i, WindowManager windowManager) {
        this.anchorView = frameLayout;
        this.hostHolder = overlayHost;
        this.gravityMode = str;
        this.layoutParams = layoutParams;
        this.offset = i;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        int i;
        FrameLayout frameLayout = this.anchorView;
        Rect rect = new Rect();
        // Nothing happens when no part of the anchor is visible or the overlay has no window
        // token. WindowManager.updateViewLayout throws for a view that isn't attached.
        if (frameLayout.getGlobalVisibleRect(rect)) {
            OverlayHost overlayHost = this.hostHolder;
            if (overlayHost.getContentView().getWindowToken() != null) {
                String str = this.gravityMode;
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                int i2 = this.offset;
                // Modes "1" and "2" use the anchor's bottom edge, and any other mode, null
                // included, uses the top edge. For example, a bottom of 800 with an offset of 50
                // gives y = 750.
                if ("1".equals(str) || "2".equals(str)) {
                    i = rect.bottom - i2;
                } else {
                    i = rect.top - i2;
                }
                layoutParams.y = i;
                this.windowManager.updateViewLayout(overlayHost.getContentView(), layoutParams);
            }
        }
    }
}
