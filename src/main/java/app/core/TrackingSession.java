/*
 * Follows pointer changes across three passes to decide when a gesture is tracked, and while
 * tracking keeps the latest offset of each pressed pointer. The second pass moves from idle to
 * tracking when all changes start a gesture, launching a TrackingBody job on the owner scope. It
 * ends tracking when all changes end the gesture or when TrackingChecks rejects them. The third
 * pass, a first-pass FocusNode hit and detaching also end it; reset is the one exit, cancelling
 * the job and clearing the pointers.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Records the positions of pressed pointers while a gesture is tracked.
 * State 1 is idle and state 2 is tracking.
 */
public final class TrackingSession extends PointerInputFilter {
    public final CoroutineScopeWrapper owner;
    public final Clock clock;
    public int state;
    /**
     * Keyed by the PointerIds of pressed pointers, each holding a PackedFloats copy of its offset;
     * released pointers are removed.
     */
    public final LinkedHashMap pending;
    /**
     * The coroutine started on entering tracking; reset cancels it.
     */
    public JobHandle job;
    public TaggedHolder4 stateCallback;
    public AbstractFunction stateSink;


    public TrackingSession(CoroutineScopeWrapper owner) {
        this.owner = owner;
        this.clock = ColorPalette.DEFAULT;
        this.state = 1;
        this.pending = new LinkedHashMap();
    }

    @Override
    public final void onDetach() {
        this.reset();
    }

    @Override
    public final void onPass(HitPath node, int pass) {
        DialogUtils.requireValue(pass, "pass");
        if (this.state != 2 || !(node instanceof FocusNode)) {
            return;
        }
        if (pass == 1) {
            this.reset();
        }
    }

    @Override
    public final List onChanges(long eventTime, int pass, List states) {
        DialogUtils.requireValue(pass, "pass");
        List result;
        if (pass == 1 && this.state == 3) {
            ArrayList copy = new ArrayList(Lists.copyOf(states));
            result = copy;
            for (SelectionState change : (List<SelectionState>) states) {
                if (SelectionGeometryKt.isEndHandleOnly(change)) {
                    change = SelectionGeometryKt.ensureHandlesConsistent(change);
                }
                copy.add(change);
            }
        } else {
            result = states;
        }

        if (pass == 2) {
            boolean started = false;
            if (this.state == 1) {
                // Tracking starts only when every change starts a gesture
                boolean allStarting = true;
                for (Object change : states) {
                    if (!SelectionGeometryKt.startsGesture((SelectionState) change)) {
                        allStarting = false;
                        break;
                    }
                }
                // An empty change list counts as all starting, so it also starts tracking.
                if (allStarting) {
                    this.state = 2;
                    this.job = Coroutines.launch(this.owner, null, 0, new TrackingBody(this, null), 3);
                    started = true;
                }
            }

            // When tracking has just started in this call, the end and validity checks are
            // skipped.
            if (!started) {
                boolean allEnding = false;
                // From idle allEnding stays false, so only the validity check can reset, and that
                // leaves the state at 1.
                if (this.state != 1) {
                    allEnding = true;
                    for (Object change : states) {
                        if (!SelectionGeometryKt.endsGesture((SelectionState) change)) {
                            allEnding = false;
                            break;
                        }
                    }
                }
                if (allEnding) {
                    this.reset();
                } else if (!TrackingChecks.isStillValid(result, eventTime)) {
                    this.reset();
                }
            }

            if (this.state == 2) {
                for (SelectionState change : (List<SelectionState>) states) {
                    PointerInputData input = change.input;
                    LinkedHashMap pending = this.pending;
                    boolean pressed = input.pressed;
                    long id = change.id;
                    if (pressed) {
                        PointerIds key = new PointerIds(id);
                        PackedFloats offset = input.offset;
                        Preconditions5.checkNotNull(offset);
                        // A new PackedFloats is made from the packed value rather than storing the
                        // input's own object.
                        pending.put(key, new PackedFloats(offset.packed));
                        continue;
                    }
                    // A released pointer drops out of pending.
                    pending.remove(new PointerIds(id));
                }
            }
        }

        if (pass == 3 && this.state != 1) {
            for (int index = 0; index < states.size(); index++) {
                // Any single change with an offset in the third pass stops tracking and returns at
                // once.
                if (SelectionGeometryKt.hasOffset((SelectionState) states.get(index))) {
                    this.reset();
                    return result;
                }
            }
        }

        return result;
    }

    @Override
    public final void setCallback(TaggedHolder4 callback) {
        this.stateCallback = callback;
    }

    public final void reset() {
        this.state = 1;
        Cancellable job = this.job;
        if (job != null) {
            // job stays null until tracking first starts, hence the check.
            job.cancel(null);
        }

        this.pending.clear();
    }
}
