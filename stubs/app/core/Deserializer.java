// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.AsyncFunction (second name).
package app.core;

/** Turns an input (a value or a failure) into a future of the result. */
public interface Deserializer {
    SyncResult deserialize(Object input);
}
