/*
 * Holds one process-wide SharedPool created at class load with the argument 4.
 */
package app.core;

public abstract class SharedHolder {
    public static final SharedPool SHARED_POOL = new SharedPool(4);
}
