// Stand-in for an unattributed listener of float values (volume).
package app.core;

/** Receives a new volume. */
public interface FloatListener {
    void setVolume(float volume);
}
