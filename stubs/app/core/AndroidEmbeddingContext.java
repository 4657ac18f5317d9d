// Stand-in for a renamed class of Compose UI: the Android embedding context (uses the main Choreographer).
package app.core;

/** The Android embedding context. */
public class AndroidEmbeddingContext extends EmbeddingContext {
}
