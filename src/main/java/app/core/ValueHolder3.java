/*
 * Holds a Service2 reference; get and set synchronize on the holder so threads see the latest
 * value.
 */
package app.core;

public final class ValueHolder3 {
    public Service2 value;

    public final synchronized Service2 getValue() {
        return this.value;
    }

    public final synchronized void setValue(final Service2 value) {
        this.value = value;
    }
}
