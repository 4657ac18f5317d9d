/*
 * Bundles an overlay view, held through a ViewReference, with its class name, a callback and a
 * fixed label, all fixed at construction.
 */
package app.core;

import android.view.View;

public final class OverlayInfo {
    public final ViewReference viewWrapper;
    public final String viewClassName;
    public final OverlayCallback callback;
    public final String label;

    public OverlayInfo(View adView, OverlayCallback overlayCallback) {
        this.viewWrapper = new ViewReference(adView);
        // getCanonicalName returns null for anonymous and local classes, so viewClassName can be
        // null.
        this.viewClassName = adView.getClass().getCanonicalName();
        this.callback = overlayCallback;
        this.label = "Ad overlay";
    }
}
