package app.core;

/** A recording quality in a settings spinner: the stored value and its label. */
public final class MotionQualityItem {
    public final int value;
    /** Same as {@link #value}. */
    public final int quality;
    public final String label;

    public MotionQualityItem(int value, String label) {
        this.value = value;
        this.quality = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
