package app.core;

/**
 * A screen listing the events kept in the cloud account; its refresh button
 * ({@link ClickHandler4} kind 12) loads the list again from the start.
 */
public abstract class CloudEventsFragment extends BaseFragment {
    /** Log tag: the simple class name. */
    public static final String TAG = CloudEventsFragment.class.getSimpleName();

    /** Loads the events again; {@code clear} drops the ones shown first. */
    public abstract void reload(boolean clear);
}
