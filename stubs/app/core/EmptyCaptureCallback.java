// Stand-in for a renamed class of the bundled CameraX core (a capture callback that does nothing).
package app.core;

public final class EmptyCaptureCallback extends CaptureListener {
}
