/*
 * Mutable flag and retry count that clone copies field by field.
 */
package app.core;

public final class CloneableState implements Cloneable {
    public boolean enabled;
    public int retryCount;

    @Override
    public final CloneableState clone() {
        try {
            return (CloneableState) super.clone();
        } catch (CloneNotSupportedException unused) {
            // Unreachable, since the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
