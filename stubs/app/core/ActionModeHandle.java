// Stand-in for a renamed class of the bundled AppCompat (androidx.appcompat.view.ActionMode).
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A contextual action mode: title, subtitle, custom view and menu, plus a tag for the caller. */
public abstract class ActionModeHandle {
    public Object tag;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public boolean finished;

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    /** Asks the callback to refresh the menu. */
    public void invalidate() {
    }

    public void finish() {
        finished = true;
    }
}
