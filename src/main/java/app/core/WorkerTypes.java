package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The media types of the recordings the cloud sync handles. */
public final class WorkerTypes {

    private static final List<String> ALL = Collections.unmodifiableList(Arrays.asList("image/jpeg", "video/mp4"));

    private WorkerTypes() {
    }

    /** Every recording type: motion snapshots (JPEG) and clips (MP4). */
    public static List<String> all() {
        return ALL;
    }
}
