// Stand-in for a renamed class of the bundled CameraX (SurfaceRequest's release future).
package app.core;

import java.util.concurrent.CompletableFuture;

/** Completes when the surface was released; cancel reports whether it was still pending. */
public final class ReleaseFuture extends CompletableFuture<Object> {
}
