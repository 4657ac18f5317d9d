/*
 * Maps a content URI path to a file under the no-backup directory. The file is returned only when
 * its canonical path is that directory or lies below it; a path that escapes, a null path or an
 * I/O error gives null.
 */
package app.core;

import android.net.Uri;

import java.io.File;

/** Resolves content URIs to files inside the app's no-backup files directory. */
public class NoBackupFileProvider extends BaseFileProvider {

  public static final int ID = 0;

  @Override
  public final File resolveFile(Uri uri) {
    String encodedPath = uri.getPath();
    if (encodedPath == null) {
      return null;
    }
    File noBackupFilesDir = getContext().getNoBackupFilesDir();
    String parentPath;
    try {
      parentPath = noBackupFilesDir.getCanonicalPath();
      File resolvedFile = new File(noBackupFilesDir, encodedPath);
      String resolvedPath = resolvedFile.getCanonicalPath();
      // The separator suffix stops a sibling directory that shares the name as a prefix from
      // passing the check.
      return resolvedPath.equals(parentPath)
              || resolvedPath.startsWith(parentPath + File.separator)
          ? resolvedFile
          : null;
    } catch (Exception e) {
      return null;
    }
  }
}
