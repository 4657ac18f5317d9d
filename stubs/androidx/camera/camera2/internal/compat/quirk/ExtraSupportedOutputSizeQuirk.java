// Stand-in for the CameraX class androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk.
package androidx.camera.camera2.internal.compat.quirk;

/** A device quirk of CameraX's Camera2 layer; the quirk registry returns it for affected devices. */
public class ExtraSupportedOutputSizeQuirk {
}
