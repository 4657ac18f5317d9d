package app.core;

/**
 * Utility class that can be used to store an id with a label.
 */
public final class LabeledValue {

    public final int id;
    public final String label;

    /**
     * Constructs this object.
     *
     * @param id the id.
     * @param label the label.
     */
    public LabeledValue(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public final String toString() {
        // Only the label is returned, and null if the label is null. The id is left out.
        return label;
    }
}
