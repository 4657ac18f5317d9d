package app.core;

/** Size of the image an {@link ExposureParams} was measured on. */
public final class SizeInfo {
    public int width;
    public int height;
}
