/*
 * Handles touches on a camera preview. On action 0 it maps the touch through the preview's display
 * matrix into a metering point and starts focus metering at that point. On action 1 it calls
 * performClick on the view, so click listeners and accessibility still see the gesture. Every
 * other action returns false and is ignored.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.lifecycle.LifecycleCamera;

public final class TapToFocusListener implements View.OnTouchListener {
    public final QrCodeLoginFragment controller;
    public final View view;

    public TapToFocusListener(QrCodeLoginFragment qrCodeLoginFragment, View view) {
        this.controller = qrCodeLoginFragment;
        this.view = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 1) {
            this.view.performClick();
            return false;
        }
        if (actionMasked != 0) {
            return false;
        }
        QrCodeLoginFragment qrCodeLoginFragment = this.controller;
        LifecycleCamera lifecycleCamera = qrCodeLoginFragment.lifecycleCamera;
        // Returning true here consumes the down event even when no camera is bound yet, and no
        // metering is started.
        if (lifecycleCamera == null) {
            return true;
        }
        CameraControlHandle cameraControlInternal = lifecycleCamera.X.m0;
        PointFactory meteringPointFactory = qrCodeLoginFragment.previewView.getMeteringPointFactory();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        DisplayPointFactory displayPointFactory = (DisplayPointFactory) meteringPointFactory;
        displayPointFactory.getClass();
        float[] fArr = {x, y};
        PointF point;
        // The factory's matrix is read under the factory's lock. With no matrix, the touch is
        // replaced by the fixed default pivot, so focus goes to that point and not to where the
        // user tapped.
        synchronized (displayPointFactory) {
            Matrix matrix = displayPointFactory.matrix;
            if (matrix == null) {
                point = DisplayPointFactory.DEFAULT_PIVOT;
            } else {
                matrix.mapPoints(fArr);
                point = new PointF(fArr[0], fArr[1]);
            }
        }
        Rational aspectRatio = meteringPointFactory.surfaceAspectRatio;
        FocusPoint meteringPoint = new FocusPoint();
        meteringPoint.x = point.x;
        meteringPoint.y = point.y;
        meteringPoint.aspectRatio = aspectRatio;
        MeteringAction actionBuilder = new MeteringAction(meteringPoint);
        // The same point is registered under two mode values, so a single action covers both; the
        // builder is then wrapped in a final action and passed to camera control.
        actionBuilder.addPoint(meteringPoint, 2);
        actionBuilder.addPoint(meteringPoint, 4);
        cameraControlInternal.startFocusMetering(new MeteringAction(actionBuilder));
        return true;
    }
}
