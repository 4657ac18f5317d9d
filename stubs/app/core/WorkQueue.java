// Stand-in for a renamed class of CameraX (camera-camera2): DisplayInfoManager, which gives the preview size of the displays.
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

/** The preview size: the largest display's size, at most 1920x1080. */
public class WorkQueue {
    public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);

    public final Context context;
    private Size previewSize;

    public WorkQueue(Context context) {
        this.context = context;
    }

    public synchronized Size getPreviewSize() {
        if (this.previewSize != null) {
            return this.previewSize;
        }
        DisplayManager manager = (DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE);
        Point largest = null;
        for (Display display : manager.getDisplays()) {
            Point size = new Point();
            display.getRealSize(size);
            if (largest == null || (long) size.x * size.y > (long) largest.x * largest.y) {
                largest = size;
            }
        }
        Size size = largest == null ? MAX_PREVIEW_SIZE : new Size(Math.max(largest.x, largest.y), Math.min(largest.x, largest.y));
        if ((long) size.getWidth() * size.getHeight() > (long) MAX_PREVIEW_SIZE.getWidth() * MAX_PREVIEW_SIZE.getHeight()) {
            size = MAX_PREVIEW_SIZE;
        }
        this.previewSize = size;
        return size;
    }
}
