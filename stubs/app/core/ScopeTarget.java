// Stand-in for an unattributed object captured by CoroutineScopeTask (only its toString is used).
package app.core;

/** The object a scope task logs. */
public interface ScopeTarget {
}
