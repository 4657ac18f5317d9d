// Stand-in for a renamed class of kotlinx.coroutines: ExecutorCoroutineDispatcher.
package app.core;

/** A dispatcher backed by executor threads. */
public abstract class BaseExecutor extends TaskDispatcher {
}
