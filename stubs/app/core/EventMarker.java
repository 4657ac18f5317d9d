// Stand-in for a renamed marker type of the bundled ExoPlayer analytics listeners.
package app.core;

public interface EventMarker {
}
