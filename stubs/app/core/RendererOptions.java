// Stand-in for an unattributed options object passed to RendererFactory.create (no members are read).
package app.core;

/** Options for creating a renderer. */
public class RendererOptions {
}
