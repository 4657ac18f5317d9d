// Stand-in for the CameraX class androidx.camera.view.PreviewView.
package androidx.camera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.core.PointFactory;
import app.core.SurfaceInfo;

import java.util.concurrent.Executor;

/**
 * The view that shows the camera preview. The camera asks it for a surface through
 * {@link #getSurfaceProvider()}; the view answers with the surface of its SurfaceView child, sized
 * to the requested resolution. A newer request replaces one not yet answered.
 */
public class PreviewView extends FrameLayout {

    /** Receives the camera's surface requests (Preview.SurfaceProvider). */
    public interface SurfaceProvider {
        void c(SurfaceInfo request);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = mainHandler::post;
    private final SurfaceView surfaceView;
    /** The request not yet answered, or null. Touched on the main thread only. */
    private SurfaceInfo surfaceRequest;
    /** Maps view coordinates to camera metering points; set by the preview's owner. */
    public volatile PointFactory meteringPointFactory;

    public final SurfaceProvider l0 = this::onSurfaceRequested;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                tryToProvide(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onSurfaceRequested(SurfaceInfo request) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onSurfaceRequested(request));
            return;
        }
        if (surfaceRequest != null && surfaceRequest != request) {
            surfaceRequest.willNotProvideSurface();
        }
        surfaceRequest = request;
        Size size = request.resolution;
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setFixedSize(size.getWidth(), size.getHeight());
        if (holder.getSurface() != null && holder.getSurface().isValid()
                && holder.getSurfaceFrame().width() == size.getWidth()
                && holder.getSurfaceFrame().height() == size.getHeight()) {
            tryToProvide(size.getWidth(), size.getHeight());
        }
    }

    /** Hands the surface to the pending request once it has the requested size. */
    private void tryToProvide(int width, int height) {
        SurfaceInfo request = surfaceRequest;
        if (request == null || request.resolution.getWidth() != width || request.resolution.getHeight() != height) {
            return;
        }
        surfaceRequest = null;
        request.provideSurface(surfaceView.getHolder().getSurface(), mainExecutor, result -> {
            // The camera is done with the surface; it stays owned by the SurfaceView.
        });
    }

    public SurfaceProvider getSurfaceProvider() {
        return l0;
    }

    public PointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }
}
