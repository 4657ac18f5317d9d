// Stand-in for a renamed class of Compose UI: platform.AndroidTextToolbar (state 1 shown, 2 hidden).
package app.core;

import android.view.ActionMode;
import android.view.View;

/** The text toolbar shown as an ActionMode of the view. */
public final class ActionModeSessionImpl implements ActionModeSession {
    public final View view;
    public ActionMode actionMode;
    public int state = 2;

    public ActionModeSessionImpl(View view) {
        this.view = view;
    }
}
