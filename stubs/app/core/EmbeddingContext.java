// Stand-in for a renamed class of Compose UI: the embedding context frames are driven for.
package app.core;

/** The context a frame driver belongs to. */
public class EmbeddingContext {
}
