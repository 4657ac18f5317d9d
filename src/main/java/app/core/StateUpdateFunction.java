/*
 * One-argument function on a StateTracker that records reads and writes of a value: type 0 records
 * a read and any other type records a write. Reads are stored as (value, entry) pairs in
 * observedReads. Writes find every pair for the same value in observedReads and copy those entries
 * into observedWrites. Both branches return SurfaceResult.INSTANCE.
 */
package app.core;

import java.util.ArrayList;

public final class StateUpdateFunction
extends AbstractFunction
implements ComposeSource {
    public final int type;
    public final StateTracker tracker;

    public StateUpdateFunction(StateTracker tracker, int n) {
        super(1);
        this.type = n;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object object) {
        SurfaceResult surfaceResult = SurfaceResult.INSTANCE;
        StateTracker tracker = this.tracker;
        switch (this.type) {
            case 0: {
                ParamChecks.checkNotNull(object, "value");
                // Only reads at depth 0 are recorded; nested reads, or reads with no current
                // entry, are ignored.
                if (tracker.depth == 0) {
                    StateEntry entry = tracker.currentEntry();
                    if (entry != null) {
                        entry.observed = true;
                        Utils.insertPair(tracker.observedReads, object, entry);
                    }
                }
                return surfaceResult;
            }
            default: {
                ParamChecks.checkNotNull(object, "value");
                ArrayList arrayList = tracker.observedReads;
                RuntimeValue marker = RuntimeConstants.DEFAULT;
                int n = System.identityHashCode(object);
                // The list holds (object, entry) pairs grouped by the object's identity hash
                for (int n2 = Utils.indexForInsert(n, arrayList); n2 < arrayList.size(); n2 += 2) {
                    Object object3 = arrayList.get(n2);
                    // The scan starts where indexForInsert points, steps by 2 over keys, and stops
                    // at the first key whose identity hash differs.
                    if (System.identityHashCode(object3) != n) break;
                    // Different objects can share an identity hash, so the reference itself is
                    // compared.
                    if (object3 == object) {
                        StateEntry entry = (StateEntry) arrayList.get(n2 + 1);
                        // Entries whose status is 3 are not copied into observedWrites.
                        if (entry.getStatus() != 3) {
                            Utils.insertPair(tracker.observedWrites, object, entry);
                        }
                    }
                }
                return surfaceResult;
            }
        }
    }
}
