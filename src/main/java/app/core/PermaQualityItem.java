package app.core;

/** A recording quality in a settings spinner: the stored value and its label. */
public final class PermaQualityItem {
    public final int value;
    public final String label;

    public PermaQualityItem(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
