// Stand-in for a renamed interface of kotlinx-coroutines: Flow (the stream of a DataStore's data).
package app.core;

/**
 * A stream of values; the callers here only hand it on.
 */
public interface ValueFlow {
}
