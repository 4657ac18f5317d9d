// Stand-in for a renamed quirk of the bundled CameraX: on one Huawei model small output sizes are not used.
package app.core;

import android.os.Build;
import android.util.Size;

import java.util.Comparator;

/**
 * quirk is non-null only on the device that needs it. Sizes with a smaller area than MIN_SIZE are
 * then left out when choosing.
 */
public final class SizeQuirk {
    public static final Size MIN_SIZE = new Size(320, 240);
    public static final Comparator<Size> AREA_COMPARATOR =
            (a, b) -> Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
    public final Object quirk;

    public SizeQuirk() {
        boolean affected = "Huawei".equalsIgnoreCase(Build.BRAND) && "mha-l29".equalsIgnoreCase(Build.MODEL);
        this.quirk = affected ? this : null;
    }
}
