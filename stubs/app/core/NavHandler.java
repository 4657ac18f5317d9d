// Stand-in for a renamed class of Compose UI: the owner's handler that refreshes when a node's configuration changes.
package app.core;

/** Refreshes the owner after a change. */
public interface NavHandler {
    void refresh();
}
