// Stand-in for a renamed class of the bundled Jetpack Compose UI (InternalPointerEvent): one pointer input frame.
package app.core;

import android.view.MotionEvent;

/** The pointer changes of one input frame, keyed by pointer id, and the motion event they came from. */
public final class PointerInputEvent {
    public final PointerChangeMap changes;
    public final MotionEvent motionEvent;

    public PointerInputEvent(PointerChangeMap changes, MotionEvent motionEvent) {
        this.changes = changes;
        this.motionEvent = motionEvent;
    }
}
