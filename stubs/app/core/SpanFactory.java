// Stand-in for a renamed interface of the bundled ExoPlayer (media3): the factory each track selection entry is made with.
package app.core;

public interface SpanFactory {
}
