package app.core;

import java.util.ArrayList;
import java.util.List;

/** Splits "/"-separated names into folder segments. */
public final class PathUtils {

    private PathUtils() {
    }

    /** The non-empty segments of the name, e.g. "cam/front" gives [cam, front]. */
    public static List<String> split(String name) {
        List<String> segments = new ArrayList<>();
        if (name == null) {
            return segments;
        }
        for (String part : name.split("/")) {
            if (!part.isEmpty()) {
                segments.add(part);
            }
        }
        return segments;
    }
}
