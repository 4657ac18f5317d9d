/*
 * Serves three kinds of targets chosen by kind: 0 casts the target to DevicePreviewFragment, 1 to
 * RemoteDeviceVideoFragment, and any other value to GestureHandler. For both fragments, a double
 * tap opens the surface view's context menu and a scroll pans the renderer's position. For any
 * other kind, a double tap is consumed without visible effect and a scroll goes to the default
 * handler.
 */
package app.core;

import android.graphics.PointF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PanZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public PanZoomGestureListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = this.kind;
        if (i == 0) {
            // Showing a context menu at a point needs API 24; older versions show the menu without
            // an anchor.
            if (Build.VERSION.SDK_INT >= 24) {
                ApiCompat.showContextMenuAt(((DevicePreviewFragment) this.target).surfaceView, motionEvent.getX(), motionEvent.getY());
            } else {
                ((DevicePreviewFragment) this.target).surfaceView.showContextMenu();
            }
        } else if (i == 1) {
            if (Build.VERSION.SDK_INT >= 24) {
                ApiCompat.showContextMenuAt(((RemoteDeviceVideoFragment) this.target).surfaceView, motionEvent.getX(), motionEvent.getY());
            } else {
                ((RemoteDeviceVideoFragment) this.target).surfaceView.showContextMenu();
            }
        } else {
            NullChecks.checkParameter(motionEvent, "");
            motionEvent.getX();
            ((GestureHandler) this.target).getClass();
            motionEvent.getY();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        if (this.kind == 0) {
            PointF position = ((DevicePreviewFragment) this.target).surfaceRenderer.getPosition();
            // The pan is a fraction of the view size divided by zoom, so a higher zoom moves less:
            // with distanceX 100, width 1000 and zoom 2, x grows by 0.05. The y value is
            // subtracted, so the vertical sign is the reverse of the horizontal one.
            position.x += distanceX / ((float) ((DevicePreviewFragment) this.target).surfaceView.getWidth()) / ((DevicePreviewFragment) this.target).surfaceRenderer.getZoom();
            position.y -= distanceY / ((float) ((DevicePreviewFragment) this.target).surfaceView.getHeight()) / ((DevicePreviewFragment) this.target).surfaceRenderer.getZoom();
            ((DevicePreviewFragment) this.target).surfaceRenderer.setPosition(position);
            return true;
        } else if (this.kind != 1) {
            // Any kind other than 0 or 1 returns what the base listener returns.
            return super.onScroll(startEvent, currentEvent, distanceX, distanceY);
        } else {
            PointF position = ((RemoteDeviceVideoFragment) this.target).surfaceRenderer.getPosition();
            position.x += distanceX / ((float) ((RemoteDeviceVideoFragment) this.target).surfaceView.getWidth()) / ((RemoteDeviceVideoFragment) this.target).surfaceRenderer.getZoom();
            position.y -= distanceY / ((float) ((RemoteDeviceVideoFragment) this.target).surfaceView.getHeight()) / ((RemoteDeviceVideoFragment) this.target).surfaceRenderer.getZoom();
            ((RemoteDeviceVideoFragment) this.target).surfaceRenderer.setPosition(position);
            return true;
        }
    }
}
