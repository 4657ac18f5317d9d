// Stand-in for a renamed class of CameraX (camera-camera2): the queue camera work is posted to.
package app.core;

public class WorkQueue {
}
