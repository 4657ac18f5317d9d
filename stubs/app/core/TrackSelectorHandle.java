// Stand-in for a renamed interface of media3 (ExoPlayer): the handle a media source or track selector keeps for its owner (the transfer listener / invalidation listener slot); only passed around.
package app.core;

public interface TrackSelectorHandle {
}
