// Stand-in for a renamed R8 helper of CameraX: the check R8 left where an unboxed enum state is read (0 stands for
// a null enum).
package app.core;

public final class SurfaceStates {

    private SurfaceStates() {
    }

    /** Throws NullPointerException for the null state; any other state passes. */
    public static void validateState(int state) {
        if (state == 0) {
            throw new NullPointerException("state");
        }
    }
}
