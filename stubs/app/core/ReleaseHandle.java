// Stand-in for a renamed class of AndroidX CameraX (camera-core): the handle passed when a resource is released; it carries nothing the releaser reads.
package app.core;

public final class ReleaseHandle {
}
