// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat.Impl (the base implementation).
package app.core;

/**
 * The version-specific part of a window insets object. This base form is what insets look like
 * when the platform gives no details: not consumed, no system insets, and consuming gives back the
 * same insets object (host).
 */
public class InsetsImpl {
    /** The insets object this implementation belongs to. */
    public final Object host;

    public InsetsImpl(Object host) {
        this.host = host;
    }

    public boolean isConsumed() {
        return false;
    }

    public InsetValues getSystemInsets() {
        return InsetValues.NONE;
    }

    /** Returns the insets with the system insets consumed; in this base form, host itself. */
    @SuppressWarnings("unchecked")
    public <T> T consumeSystemInsets() {
        return (T) this.host;
    }
}
