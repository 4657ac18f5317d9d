// Stand-in for a renamed interface of the bundled RecyclerView (ViewBoundsCheck.Callback).
package app.core;

import android.view.View;

public interface ChildBoundsCallback {

    View childAt(int index);

    int parentStart();

    int parentEnd();

    int childStart(View view);

    int childEnd(View view);
}
