// Stand-in for a renamed interface of the bundled ExoPlayer: observes the entries of a track table.
package app.core;

public interface EntryMonitor {
}
