// Stand-in for a renamed class of CameraX (camera-core): the processor a capture pipeline hands images to.
package app.core;

public class CaptureProcessor {
}
