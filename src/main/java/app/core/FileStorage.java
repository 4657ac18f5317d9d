package app.core;

import android.content.Context;

import java.io.File;

/** Where the persistent settings are kept: a file in the app's private files directory. */
public final class FileStorage {
    public final File file;

    public FileStorage(Context context) {
        this.file = new File(context.getFilesDir(), AppSettings.FILE_NAME);
    }
}
