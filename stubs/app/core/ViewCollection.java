// Stand-in for a renamed interface of AndroidX recyclerview: ChildHelper.Callback (the children of a list view).
package app.core;

import android.view.View;

public interface ViewCollection {

    View childAt(int index);

    int count();
}
