// Stand-in for a renamed class of CameraX (camera-lifecycle): ProcessCameraProvider (its initialization lock).
package app.core;

public class CameraProvider {
    public final Object lock = new Object();
}
