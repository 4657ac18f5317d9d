// Stand-in for an unattributed renderer made by a RendererFactory (no members are called).
package app.core;

/** Something a RendererFactory creates. */
public interface Renderer {
}
