// Stand-in for an unattributed listener of a ConfigHolder2 (no members are called).
package app.core;

/** Notified about a configuration. */
public interface ConfigListener {
}
