// Stand-in for a renamed listener interface of CameraX (camera-core/camera-view), merged by the shrinker
// into MultiRoleAdapter. A CameraImageReader calls its listener through its own runnable; the merged
// class uses this type for two more roles that no other of its interfaces declares (a success
// listener of a Void result and a close-failure handler), each with a do-nothing default.
package app.core;

public interface ValueListener {

    default void handleVoid(Object result) {
    }

    default void closeQuietly(Throwable error) {
    }
}
