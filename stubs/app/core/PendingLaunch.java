// Stand-in for a renamed class of the bundled AndroidX fragment (FragmentManager.LaunchedFragmentInfo).
package app.core;

/** A launched activity request waiting for its result: the fragment's who key and the request code. */
public final class PendingLaunch {
    public final String who;
    public final int requestCode;

    public PendingLaunch(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
