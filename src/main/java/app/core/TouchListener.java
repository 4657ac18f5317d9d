package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch handling of a video surface: every touch goes to the screen's scale (pinch zoom) and
 * gesture (pan, tap to focus) detectors. Kind 0 serves the device preview, kind 2 the remote live
 * video; kind 1 is the scroll listener of a {@link FastScrollbar}, which has no touch handling here.
 */
public class TouchListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                DevicePreviewFragment fragment = (DevicePreviewFragment) this.target;
                return detect(fragment.scaleDetector, fragment.gestureDetector, event);
            }
            case 2: {
                RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) this.target;
                return detect(fragment.scaleDetector, fragment.gestureDetector, event);
            }
            default:
                return false;
        }
    }

    /** Hands the touch to the scale detector and then the gesture detector (either may be null). */
    private static boolean detect(ScaleGestureDetector scaleDetector, GestureDetector gestureDetector,
            MotionEvent event) {
        boolean handled = false;
        if (scaleDetector != null) {
            handled = scaleDetector.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            handled |= gestureDetector.onTouchEvent(event);
        }
        return handled;
    }

    /** Kind 1: the list scrolled, so the fast scrollbar moves its thumbs. */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.kind == 1) {
            ((FastScrollbar) this.target).updateScrollPosition(recyclerView.computeHorizontalScrollOffset(),
                    recyclerView.computeVerticalScrollOffset());
        }
    }
}
