// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.AsyncFunction.
package app.core;

/** A function that produces its result as a future. */
public interface AsyncTransform {
    SyncResult apply(Object input) throws Exception;
}
