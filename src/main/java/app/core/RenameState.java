package app.core;

/**
 * Working state of renaming a ".pending" file to its final name
 * ({@link MediaFileUtils#commitPendingFile}), with the fields of the {@link RenameResult} it is
 * copied into at the end.
 */
public final class RenameState extends RenameResult {
}
