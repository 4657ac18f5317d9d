// Stand-in for a renamed enum of the bundled CameraX effects: the input format a frame processor works in.
package app.core;

public enum ColorFormat {
    DEFAULT,
    YUV
}
