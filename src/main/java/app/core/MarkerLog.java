/*
 * Collects timed, labelled markers under the object's lock and, once finished, logs the total span
 * followed by each marker's gap from the one before it. Adding a marker after finish2 throws, and
 * finalize logs a warning if the log was never finished.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;

public final class MarkerLog {

    public static final boolean DEBUG = DebugLog.DEBUG;

    public final ArrayList markers = new ArrayList<>();
    public boolean finished = false;

    public final synchronized void addMarker(long duration, String name) {
        if (finished) {
            throw new IllegalStateException("Marker added to finished log");
        }

        markers.add(new LabeledRange(duration, SystemClock.elapsedRealtime(), name));
    }

    public final synchronized void finish2(String header) {
        long len;
        finished = true;

        if (markers.size() == 0) {
            len = 0;
        } else {
            // The span is the last marker's end minus the first marker's end, so zero or one
            // marker, or ends that never increase, give a span that is not positive and nothing is
            // logged.
            len = ((LabeledRange) markers.get(markers.size() - 1)).end
                    - ((LabeledRange) markers.get(0)).end;
        }

        if (len <= 0) {
            return;
        }

        long duration = ((LabeledRange) this.markers.get(0)).end;
        DebugLog.log("", len, header);
        for (LabeledRange marker : (ArrayList<LabeledRange>) markers) {
            // Each line logs the gap since the previous marker's end, so the first line logs 0;
            // for example, ends 100, 130 and 180 log 0, 30 and 50.
            long thisDuration = marker.end;
            DebugLog.log("", thisDuration - duration, marker.start, marker.label);
            duration = thisDuration;
        }
    }

    @Override
    public final void finalize() {
        if (!finished) {
            finish2("Request on the loose");
            DebugLog.log("Marker log finalized without finish() - uncaught exit point for request");
        }
    }
}
