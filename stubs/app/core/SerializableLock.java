// Stand-in for an unattributed lock object: a serializable monitor.
package app.core;

import java.io.Serializable;

/** An object used only as a monitor; serializable so its owner can be. */
public final class SerializableLock implements Serializable {
}
