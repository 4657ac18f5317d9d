// Stand-in for a renamed class of Compose UI: an owned (graphics) layer of a layout node.
package app.core;

/**
 * A drawing layer; invalidate asks for it to be drawn again.
 */
public interface OwnedLayer {

    void invalidate();
}
