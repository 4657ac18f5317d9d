// Stand-in for an unattributed dependency of ServiceDependencies (no members are called).
package app.core;

/** Supplies configuration to a service. */
public interface ConfigSource {
}
