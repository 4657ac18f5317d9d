// Stand-in for a renamed interface of kotlin-stdlib as the bundled Firebase/Compose copies use it: KProperty
// (the entries of a class's delegated-properties table).
package app.core;

/** A property reference held in a delegated-properties table. */
public interface Interceptor {
}
