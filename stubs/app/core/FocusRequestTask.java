// Stand-in for R8-merged runnables of the bundled CameraX camera2 (focus and metering request).
package app.core;

/** Kind 21: starts focus and metering for action on the controller's executor; completer gets the result. */
public final class FocusRequestTask implements Runnable {
    public final CameraController controller;
    public final FutureCompleter completer;
    public final PluginCall action;
    public final int kind;

    public FocusRequestTask(CameraController controller, FutureCompleter completer, PluginCall action, int kind) {
        this.controller = controller;
        this.completer = completer;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.startFocusAndMetering(completer, action);
    }
}
