// Stand-in for the CameraX class androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk.
package androidx.camera.core.internal.compat.quirk;

/** Marks devices whose YUV images are shifted by one pixel; image analysis then corrects it. */
public class OnePixelShiftQuirk {
}
