/*
 * Exposes one static MultiTypeHolder, constructed with 5 and shared by every caller.
 */
package app.core;

public abstract class ExecutorHolder {
    public static final MultiTypeHolder executor = new MultiTypeHolder(5);
}
