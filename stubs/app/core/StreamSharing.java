// Stand-in for a renamed class of AndroidX CameraX (camera-core): the default resolution/aspect-ratio strategy paired into a use case's resolution selector.
package app.core;

public final class StreamSharing extends ResolutionStrategy {
    /** The default strategy: the camera's preferred resolution, falling back to the closest one. */
    public static final StreamSharing DEFAULT_STRATEGY = new StreamSharing(0);

    public StreamSharing(int kind) {
        super(kind);
    }
}
