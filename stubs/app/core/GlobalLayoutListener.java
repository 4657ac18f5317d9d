// Stand-in for a renamed global layout listener of a bundled AndroidX/Material view.
package app.core;

import android.view.ViewTreeObserver;

public interface GlobalLayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
