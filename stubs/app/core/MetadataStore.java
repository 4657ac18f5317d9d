// Stand-in for a renamed class of Firebase Crashlytics: UserMetadata (custom keys written to disk in the background).
package app.core;

/**
 * Holds the workers that write the metadata files (workers.diskWriter runs the writes).
 */
public class MetadataStore {
    public final Object workers;

    public MetadataStore(Object workers) {
        this.workers = workers;
    }
}
