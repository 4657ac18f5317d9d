// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat.BuilderImpl (collects insets by type, then builds window insets).
package app.core;

/**
 * Collects the insets of each type bit (1..256); build makes the window insets from them.
 */
public abstract class InsetsBuilder {
    public final InsetsCompat insets;
    /** Insets set per type, indexed by the bit's position; null when not set. */
    public final InsetsValue[] typeInsets = new InsetsValue[9];

    public InsetsBuilder(InsetsCompat insets) {
        this.insets = insets;
    }

    public void setInsets(int typeMask, InsetsValue value) {
        for (int i = 0; i < 9; i++) {
            if ((typeMask & (1 << i)) != 0) {
                typeInsets[i] = value;
            }
        }
    }

    /** The combined insets of the status bar, navigation bar and caption bar types that were set. */
    public InsetsValue systemBars() {
        InsetsValue result = InsetsValue.NONE;
        for (int i = 0; i < 3; i++) {
            if (typeInsets[i] != null) {
                result = InsetsValue.max(result, typeInsets[i]);
            }
        }
        return result;
    }

    public abstract InsetsCompat build();
}
