package app.core;

import java.util.function.Consumer;

/** A move-to-folder request: the recordings screen that asked and the callback given the outcome. */
public final class FolderTarget {
    public final DriveRecordingsFragment fragment;
    public final Consumer callback;

    public FolderTarget(DriveRecordingsFragment fragment, Consumer callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
}
