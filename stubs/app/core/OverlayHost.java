// Stand-in for a renamed interface of the ads SDK (play-services-ads): the host of an ad overlay popup.
package app.core;

import android.view.View;

/** Gives the content view of the popup it hosts. */
public interface OverlayHost {
    View getContentView();
}
