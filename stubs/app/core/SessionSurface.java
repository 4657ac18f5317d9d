// Stand-in for a renamed class of CameraX (camera-core): DeferrableSurface, under the name the session code uses.
package app.core;

/**
 * A DeferrableSurface as held in a capture session's surface list.
 */
public class SessionSurface extends DeferrableSurface {
}
