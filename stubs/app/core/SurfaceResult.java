// Stand-in for a renamed class merged by R8: kotlin.Unit together with CameraX SurfaceRequest.Result.
package app.core;

import android.view.Surface;

/**
 * The Unit value (INSTANCE, also exposed as DEFAULT and VALUE) and, when constructed, the result code of a
 * surface request together with the surface it concerns.
 */
public final class SurfaceResult {
    public static final SurfaceResult INSTANCE = new SurfaceResult(0, null);
    public static final SurfaceResult DEFAULT = INSTANCE;
    public static final SurfaceResult VALUE = INSTANCE;

    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }

    @Override
    public String toString() {
        return this == INSTANCE ? "kotlin.Unit" : "Result{resultCode=" + resultCode + ", surface=" + surface + "}";
    }
}
