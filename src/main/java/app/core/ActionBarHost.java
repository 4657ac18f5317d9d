package app.core;

import android.app.Activity;

/**
 * Base of the activities that host {@link BaseFragment} screens. It owns the fragment manager of
 * the activity and knows which fragment container and navigation fragment are visible, so a
 * fragment can set the title only while it is the visible one.
 */
public abstract class ActionBarHost extends Activity {
    /** Fragment manager of this activity; the fragments attached to it get it as parent manager. */
    public androidx.fragment.app.a supportFragmentManager;

    /** Id of the fragment container that is currently shown. */
    public int visibleFragmentId;

    /** Navigation fragment currently shown, or null. */
    public NavFragment currentFragment;

    /** Navigator of the current navigation fragment, or null. */
    public Object currentNavigator;

    public androidx.fragment.app.a getSupportFragmentManager() {
        return this.supportFragmentManager;
    }

    /** Same as {@link #getSupportFragmentManager()}. */
    public final androidx.fragment.app.a getRootFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Same as {@link #getSupportFragmentManager()}. */
    public final androidx.fragment.app.a getRootManager() {
        return getSupportFragmentManager();
    }

    /** Same as {@link #getSupportFragmentManager()}. */
    public final androidx.fragment.app.a getActiveManager() {
        return getSupportFragmentManager();
    }

    /** Same as {@link #getSupportFragmentManager()}. */
    public final androidx.fragment.app.a getSupportManager() {
        return getSupportFragmentManager();
    }

    /** Same as {@link #getSupportFragmentManager()}. */
    public final androidx.fragment.app.a fragmentManager() {
        return getSupportFragmentManager();
    }

    /** Same as {@link #getSupportFragmentManager()} (the name the R8 output kept). */
    public final androidx.fragment.app.a m() {
        return getSupportFragmentManager();
    }

    public final int getCurrentFragmentId() {
        return this.visibleFragmentId;
    }

    /** Same as {@link #getCurrentFragmentId()}. */
    public final int getFragmentId() {
        return this.visibleFragmentId;
    }

    /** Same as {@link #getCurrentFragmentId()}. */
    public final int getVisibleFragmentId() {
        return this.visibleFragmentId;
    }

    /** Same as {@link #getCurrentFragmentId()}. */
    public final int getCurrentPage() {
        return this.visibleFragmentId;
    }

    public final NavFragment getCurrentFragment() {
        return this.currentFragment;
    }

    public final Object getCurrentNavigator() {
        return this.currentNavigator;
    }

    /** Shows the title in the action bar when there is one, and as the activity title. */
    public void setTitle(String title) {
        super.setTitle(title);
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
    }
}
