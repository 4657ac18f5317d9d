// Stand-in for a renamed class of kotlinx.coroutines: the default dispatcher handle a context element runs on.
package app.core;

/** A dispatcher handle. */
public interface DispatcherHandle {
}
