// Stand-in bridge into the bundled AndroidX StaggeredGridLayoutManager: the app's merged copy of its gap check
// runnable (TaskRunnable kind 19) runs the manager's package-private gap check through it.
package androidx.recyclerview.widget;

public final class StaggeredGridAccess {

    private StaggeredGridAccess() {
    }

    /** Looks for gaps between the spans and, when there are, asks for a layout that fixes them. */
    public static boolean checkForGaps(StaggeredGridLayoutManager manager) {
        return manager.checkForGaps();
    }
}
