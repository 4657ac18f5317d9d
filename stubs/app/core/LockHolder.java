// Stand-in for a renamed class of the bundled ExoPlayer: an object whose monitor orders work between threads.
package app.core;

public final class LockHolder {
}
