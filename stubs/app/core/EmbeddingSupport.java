// Stand-in for a renamed singleton of the bundled Jetpack Compose UI that a frame driver touches so that it is
// initialised before the embedding context is read.
package app.core;

public final class EmbeddingSupport {
    public static final EmbeddingSupport instance = new EmbeddingSupport();

    private EmbeddingSupport() {
    }
}
