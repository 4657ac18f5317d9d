// Stand-in for a renamed interface of the bundled ExoPlayer (media3): ExtractorOutput (where extracted tracks go).
package app.core;

public interface OutputTarget {
}
