package app.core;

/**
 * A pending task registered for an events screen; when it is cancelled the screen's event list is
 * cleared.
 */
public final class FragmentBinding {
    public final EventsFragment fragment;

    public FragmentBinding(EventsFragment fragment) {
        this.fragment = fragment;
    }
}
