// Stand-in for an unattributed frame source taken from a client config by ServiceBundle (no members are called).
package app.core;

/** The source of frames of a client configuration. */
public interface FrameSource {
}
