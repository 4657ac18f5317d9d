// Stand-in for a renamed class of the bundled ML Kit barcode scanner options.
package app.core;

/** enabled says the thick (bundled) detector variant is in use. */
public final class DetectorOptions {
    public final boolean enabled;

    public DetectorOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
