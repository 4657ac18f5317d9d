package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The AppCompat activity that hosts the app's screens, with the names under which the code calls
 * its members. The visible screen is the fragment in the activity's content container.
 */
public abstract class ActionBarHost extends AppCompatActivity {

    public final FragmentManager getRootFragmentManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getRootManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getActiveManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager getSupportManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager m() {
        return getSupportFragmentManager();
    }

    /** Id of the view that holds the visible screen; a screen with its own layout names its own. */
    public int getContainerId() {
        return android.R.id.content;
    }

    /** Id of the container of the visible screen, or 0 when no screen shows. */
    public final int getCurrentFragmentId() {
        Fragment current = getSupportFragmentManager().findFragmentById(getContainerId());
        return current == null ? 0 : current.getId();
    }

    public final int getFragmentId() {
        return getCurrentFragmentId();
    }

    public final int getVisibleFragmentId() {
        return getCurrentFragmentId();
    }

    public final int getCurrentPage() {
        return getCurrentFragmentId();
    }

    /** The main screen's page holder when one shows, else null. */
    public final NavFragment getCurrentFragment() {
        Fragment current = getSupportFragmentManager().findFragmentById(android.R.id.content);
        return current instanceof NavFragment ? (NavFragment) current : null;
    }

    /** The manager of the pages that show: the page holder's, or the activity's own. */
    public final Object getCurrentNavigator() {
        NavFragment current = getCurrentFragment();
        return current == null ? getSupportFragmentManager() : current.getChildFragmentManager();
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }
}
