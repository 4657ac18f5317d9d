// Stand-in for a renamed class of Compose UI: platform.TextToolbar.
package app.core;

/** The floating text toolbar. */
public interface ActionModeSession {
}
