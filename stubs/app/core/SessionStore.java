// Stand-in for an unattributed dependency of ServiceDependencies (no members are called).
package app.core;

/** Stores session data for a service. */
public interface SessionStore {
}
