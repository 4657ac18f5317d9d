// Stand-in for a renamed class of Firebase Crashlytics: the user metadata of a session (user id and the file store it is written to).
package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * userId holds the user id (marked while it is not yet written); store is the metadata file
 * store the session's files are written to.
 */
public class MetadataState {
    public final AtomicMarkableReference userId = new AtomicMarkableReference(null, false);
    public final Object store;

    public MetadataState(Object store) {
        this.store = store;
    }
}
