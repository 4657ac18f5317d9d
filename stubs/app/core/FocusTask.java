// Stand-in for a renamed lambda of CameraX (camera-camera2): the resolver of a camera control future started at a given time.
package app.core;

/**
 * Resolves the future of a camera control request made at startTime (elapsed time of the
 * control). The stand-in completes it at once with no value.
 */
public final class FocusTask implements FutureResolver {
    public final FocusUtils control;
    public final long startTime;

    public FocusTask(FocusUtils control, long startTime) {
        this.control = control;
        this.startTime = startTime;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        completer.set(null);
        return "cameraControlRequest-" + this.startTime;
    }
}
