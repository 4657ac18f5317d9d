// Stand-in for a renamed class of kotlinx.coroutines: the CoroutineScope a launched block receives.
package app.core;

/** The scope a suspend block runs in. */
public interface TaskScope extends ScopeOwner {
}
