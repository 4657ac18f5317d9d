// Stand-in for a renamed class of the bundled Firebase Crashlytics (FileStore): its storage directories.
package app.core;

import java.io.File;

/** rootDir is the Crashlytics directory below the app's files directory. */
public final class StoragePaths {
    public final Object rootDir;

    public StoragePaths(File filesDir) {
        File dir = new File(filesDir, ".com.google.firebase.crashlytics.files.v2");
        dir.mkdirs();
        this.rootDir = dir;
    }
}
