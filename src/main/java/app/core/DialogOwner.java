package app.core;

/**
 * Owner of a confirmation dialog shown by a screen: the screen it belongs to. Its positive button
 * ({@link ButtonClickHandler} id 0) tells that screen's parent to open the sub-activity
 * ({@link HomeDeviceFragment#SUBACTIVITY_ACTION}).
 */
public class DialogOwner {
    public final BaseFragment fragment;

    public DialogOwner(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
