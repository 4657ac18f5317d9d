// Stand-in for a renamed class of CameraX (camera-core): DeferrableSurface, as named by the session-configuration code.
package app.core;

public class ConfiguredSurface extends DeferrableSurface {
}
