// Stand-in for a renamed class of the bundled CameraX camera2: a pending close of a capture session.
package app.core;

/** One capture session close in progress; removed from the controller's list when it completes. */
public final class CloseTask {
    public final Object session;

    public CloseTask(Object session) {
        this.session = session;
    }
}
