// Stand-in for a renamed interface of the bundled ExoPlayer (media3): Extractor (reads a container format).
package app.core;

public interface Extractor {
}
