// Stand-in for a renamed class of Tink (tink-android): monitoring MonitoringAnnotations.
package app.core;

import java.util.Collections;
import java.util.Map;

/** Annotations attached to a keyset for monitoring; empty means "not monitored". */
public final class AnnotationSet {
    public static final AnnotationSet EMPTY = new AnnotationSet(Collections.emptyMap());

    public final Map entries;

    public AnnotationSet(Map entries) {
        this.entries = entries;
    }
}
