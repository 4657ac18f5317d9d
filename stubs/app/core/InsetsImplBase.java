// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat.Impl (reads insets by type from the platform WindowInsets).
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Reads insets of WindowInsetsCompat type bits (1 status bars, 2 navigation bars, 4 caption bar,
 * 8 ime, 16 system gestures, 32 mandatory system gestures, 64 tappable element, 128 display
 * cutout, 256 system overlays) from the platform insets.
 */
public class InsetsImplBase {
    public final InsetsCompat host;
    public final WindowInsets mPlatformInsets;

    public InsetsImplBase(InsetsCompat host, WindowInsets insets) {
        this.host = host;
        this.mPlatformInsets = insets;
    }

    public void onAttachView(View view) {
    }

    /** The insets of the given type bits combined. */
    public InsetsValue getInsetsForType(int type) {
        if (mPlatformInsets == null) {
            return InsetsValue.NONE;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetValues.from(mPlatformInsets.getInsets(toPlatformType(type)));
        }
        if ((type & 3) != 0) {
            return InsetsValue.of(mPlatformInsets.getSystemWindowInsetLeft(), mPlatformInsets.getSystemWindowInsetTop(),
                    mPlatformInsets.getSystemWindowInsetRight(), mPlatformInsets.getSystemWindowInsetBottom());
        }
        return InsetsValue.NONE;
    }

    public InsetsValue getInsets(int type) {
        return getInsetsForType(type);
    }

    /** The platform WindowInsets.Type mask for compat type bits. */
    public static int toPlatformType(int typeMask) {
        int result = 0;
        for (int i = 1; i <= 256; i <<= 1) {
            if ((typeMask & i) == 0) {
                continue;
            }
            switch (i) {
                case 1:
                    result |= WindowInsets.Type.statusBars();
                    break;
                case 2:
                    result |= WindowInsets.Type.navigationBars();
                    break;
                case 4:
                    result |= WindowInsets.Type.captionBar();
                    break;
                case 8:
                    result |= WindowInsets.Type.ime();
                    break;
                case 16:
                    result |= WindowInsets.Type.systemGestures();
                    break;
                case 32:
                    result |= WindowInsets.Type.mandatorySystemGestures();
                    break;
                case 64:
                    result |= WindowInsets.Type.tappableElement();
                    break;
                case 128:
                    result |= WindowInsets.Type.displayCutout();
                    break;
                default:
                    if (Build.VERSION.SDK_INT >= 34) {
                        result |= WindowInsets.Type.systemOverlays();
                    }
                    break;
            }
        }
        return result;
    }
}
