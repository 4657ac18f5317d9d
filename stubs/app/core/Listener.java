// Stand-in for an unattributed listener marker interface (no members are called through it).
package app.core;

/** Receives callbacks; registries compare listeners with equals. */
public interface Listener {
}
