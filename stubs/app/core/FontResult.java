// Stand-in for a renamed class of the bundled AndroidX emoji2 (the font provider lookup result).
package app.core;

/** value is the metadata loader found for the device's emoji font provider. */
public final class FontResult {
    public final Object value;

    public FontResult(Object value) {
        this.value = value;
    }
}
