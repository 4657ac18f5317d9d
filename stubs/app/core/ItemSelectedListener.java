// Stand-in for a renamed interface of Material Components: NavigationBarView.OnItemSelectedListener.
package app.core;

import android.view.MenuItem;

public interface ItemSelectedListener {

    boolean onNavigationItemSelected(MenuItem item);
}
