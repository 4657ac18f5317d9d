package app.core;

/** A recording quality in the motion sensor settings spinner: the stored value and its label. */
public final class QualityOption {
    public final int value;
    public final String label;

    public QualityOption(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
