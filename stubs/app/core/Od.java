// Stand-in for a renamed class of CameraX (camera-core): CameraSelector; c is DEFAULT_BACK_CAMERA.
package app.core;

/** Chooses a camera by the direction its lens faces. */
public final class Od {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    /** The default back camera. */
    public static final Od c = new Od(LENS_FACING_BACK);

    public final int lensFacing;

    public Od(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
