// Stand-in for a renamed interface of AndroidX appcompat: the window callback that gets panel (menu) events.
package app.core;

import android.view.View;

/**
 * Panel events of a window: a panel closed, asked to be prepared (false keeps it closed), or
 * opened its menu.
 */
public interface PanelWindowCallback {

    void onPanelClosed(int featureId, Object menu);

    boolean onPreparePanel(int featureId, View view, Object menu);

    boolean onMenuOpened(int featureId, Object menu);
}
