// Stand-in for a renamed class of CameraX (camera-camera2): the holder of pending capture result callbacks.
package app.core;

import java.util.HashSet;

/**
 * Holds the callbacks still waiting for a matching capture result; a callback is removed once a
 * result matches it.
 */
public class ObjectHolder {
    public final HashSet pending = new HashSet();
}
