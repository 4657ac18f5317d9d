// Stand-in bridge into the bundled AppCompat DrawableContainerCompat: the app's merged copy of its animation runnable
// (TaskRunnable kind 6) steps the container's fade through it.
package androidx.appcompat.graphics.drawable;

public final class DrawableContainerAccess {

    private DrawableContainerAccess() {
    }

    /** Advances the enter/exit fade of the container; schedule posts the next step while it runs. */
    public static void animate(DrawableContainerCompat container, boolean schedule) {
        container.animate(schedule);
    }
}
