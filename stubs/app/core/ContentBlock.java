// Stand-in for a renamed class of Compose: the content lambda of a layout.
package app.core;

/** The content of a layout. */
public interface ContentBlock {
}
