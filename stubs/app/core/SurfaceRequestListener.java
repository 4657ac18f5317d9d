// Stand-in for R8-merged lambdas of the bundled CameraX effects (surface output close listener).
package app.core;

/**
 * Kind 1: told that the consumer of an output surface should stop using it. The surface is
 * dropped from the processor's map and the output is closed.
 */
public final class SurfaceRequestListener implements SurfaceConsumer {
    public final CameraSurfaces owner;
    public final int kind;
    public final SurfaceRequest request;

    public SurfaceRequestListener(CameraSurfaces owner, int kind, SurfaceRequest request) {
        this.owner = owner;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void accept(Object event) {
        owner.surfaceMap.remove(request);
        request.close();
    }
}
