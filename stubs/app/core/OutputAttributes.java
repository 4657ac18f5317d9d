// Stand-in for a renamed class of ExoPlayer (media3-common): AudioAttributes as the audio-capabilities code reads it.
package app.core;

/** The audio attributes playback uses; the callers only pass them on. */
public class OutputAttributes {
}
