package app.core;

/** Fragment that holds the pages of a main screen; its child fragments are the visible pages. */
public class NavFragment extends BaseFragment {
}
