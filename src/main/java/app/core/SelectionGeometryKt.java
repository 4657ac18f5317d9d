/*
 * Helpers over a SelectionState made of start and end pointer data plus a packed x/y offset with a
 * fixed flag. The predicates classify which side is active, and the "Only" variants also require
 * the offset not to be fixed. ensureHandlesConsistent sets the fixed flag when exactly one side is
 * active, and translate shifts the offset while keeping the flag. getCombinedOffset merges the
 * start, end and offset values through PackedFloats.combine. Changes go through
 * SelectionState.copy.
 */
package app.core;

public abstract class SelectionGeometryKt {
    public static final boolean hasOffset(SelectionState selectionState) {
        NullChecks.checkParameter(selectionState, "<this>");
        PackedOffset packedOffset = selectionState.offset;
        // -0.0 equals 0.0 in float comparison, so it counts as no offset, while a NaN coordinate
        // counts as an offset.
        return PackedFloats.getX(packedOffset.value) != 0.0F || PackedFloats.getY(packedOffset.value) != 0.0F;
    }

    public static final boolean isStartHandleOnly(SelectionState selectionState) {
        NullChecks.checkParameter(selectionState, "<this>");
        // True only when start is active, end is inactive and the offset is not fixed.
        return (selectionState.offset.fixed || selectionState.end.active || !selectionState.start.active) ? false : true;
    }

    public static final boolean isStartHandleVisible(SelectionState selectionState) {
        NullChecks.checkParameter(selectionState, "<this>");
        // Same as isStartHandleOnly without the fixed check.
        return (selectionState.end.active || !selectionState.start.active) ? false : true;
    }

    public static final boolean isEndHandleOnly(SelectionState selectionState) {
        NullChecks.checkParameter(selectionState, "<this>");
        // Mirror of isStartHandleOnly: end active, start inactive, offset not fixed.
        return (selectionState.offset.fixed || !selectionState.end.active || selectionState.start.active) ? false : true;
    }

    public static final boolean isEndHandleVisible(SelectionState selectionState) {
        NullChecks.checkParameter(selectionState, "<this>");
        // Same condition as startsGesture below.
        return (!selectionState.end.active || selectionState.start.active) ? false : true;
    }

    public static final SelectionState ensureHandlesConsistent(SelectionState selectionState) {
        NullChecks.checkParameter(selectionState, "<this>");
        PointerInputData pointerInputData = selectionState.start;
        PointerInputData endPointerInputData = selectionState.end;
        // When exactly one side is active, the offset keeps its value but becomes fixed, so both
        // "Only" predicates return false afterwards.
        if (pointerInputData.active != endPointerInputData.active) {
            PackedOffset packedOffset = selectionState.offset;
            selectionState = SelectionState.copy(selectionState, null, null, new PackedOffset(packedOffset.value, true), 7);
        }
        return selectionState;
    }

    public static final SelectionState translate(SelectionState selectionState, float dx, float dy) {
        NullChecks.checkParameter(selectionState, "<this>");
        PackedOffset packedOffset = selectionState.offset;
        long j = packedOffset.value;
        // For example, offset (1, 2) with dx 3 and dy -1 becomes (4, 1).
        float x = PackedFloats.getX(j) + dx;
        float y = PackedFloats.getY(j) + dy;
        // Pack the two floats as x in the high and y in the low 32 bits.
        long packed = (long) Float.floatToIntBits(x) << 32 | Float.floatToIntBits(y) & 0xffffffffL;
        // The fixed flag is carried over, so translate never clears it.
        return SelectionState.copy(selectionState, null, null, new PackedOffset(packed, packedOffset.fixed), 7);
    }

    public static final long getCombinedOffset(SelectionState selectionState) {
        long e;
        NullChecks.checkParameter(selectionState, "<this>");
        PackedFloats endPosition = selectionState.end.position;
        PackedFloats startPosition = selectionState.start.position;
        // If either position is missing, (0, 0) packed stands in for the start/end combination.
        if (endPosition == null || startPosition == null) {
            e = (long) Float.floatToIntBits(0.0F) << 32 | Float.floatToIntBits(0.0F) & 0xffffffffL;
            int stable = PackedFloats.stableFlag;
        } else {
            e = PackedFloats.combine(startPosition.packedValue, endPosition.packedValue);
        }
        // The final result folds the offset into the start/end value.
        return PackedFloats.combine(e, selectionState.offset.value);
    }

    /** True when the pointer went down with this change (it was up before and is down now). */
    public static final boolean startsGesture(SelectionState selectionState) {
        // Unlike the helpers above, this skips the null check, so a null state throws
        // NullPointerException on field access.
        return !selectionState.start.active && selectionState.end.active;
    }

    /** True when the pointer went up with this change (it was down before and is up now). */
    public static final boolean endsGesture(SelectionState selectionState) {
        return selectionState.start.active && !selectionState.end.active;
    }
}
