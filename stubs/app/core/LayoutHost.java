// Stand-in for a renamed interface of AndroidX recyclerview: the vertical edges of a child, decorations and margins included.
package app.core;

import android.view.View;

public interface LayoutHost {

    int topOf(View child);

    int bottomOf(View child);
}
