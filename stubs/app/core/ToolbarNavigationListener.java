// Stand-in for a renamed listener of the bundled AppCompat drawer toggle: the toolbar navigation click fallback.
package app.core;

import android.view.View;

public interface ToolbarNavigationListener extends View.OnClickListener {
}
