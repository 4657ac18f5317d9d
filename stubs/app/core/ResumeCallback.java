// Stand-in for a renamed class of kotlinx.coroutines: the continuation a send suspends with.
package app.core;

/** Resumed when a suspended send completes. */
public interface ResumeCallback {
}
