// Stand-in for a renamed class of CameraX (camera-core): a capture node's input (its surfaces and processor).
package app.core;

public class CapturePipeline {
    public Object surfaces;
    public Object processor;
}
