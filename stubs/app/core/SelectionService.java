// Stand-in for a renamed class of Compose foundation: the service a selection manager reports changes to (no members are called).
package app.core;

/** Receives selection changes. */
public interface SelectionService {
}
