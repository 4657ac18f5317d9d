// Stand-in for an unattributed dependency of ServiceDependencies (no members are called).
package app.core;

/** Logs for a service. */
public interface ServiceLogger {
}
