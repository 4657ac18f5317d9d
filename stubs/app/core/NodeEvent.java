// Stand-in for a renamed class of Compose UI: an event delivered to a node callback that ignores it.
package app.core;

/**
 * An event passed to a node callback; no reader looks into it.
 */
public interface NodeEvent {
}
