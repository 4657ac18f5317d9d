/*
 * Mutable holder for image size, SizeInfo, exposure time, focus distance and ISO.
 */
package app.core;

public final class ExposureParams {
    public int height;
    public int width;
    public SizeInfo sizeInfo;
    public double exposureTime;
    public double focusDistance;
    public int iso;
}
