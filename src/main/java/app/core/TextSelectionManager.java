/*
 * Holds selection state for text spread over the selectables in a SelectionRegistrar: start and
 * end positions, the two handle positions, the layout coordinates, the current Selection and the
 * action-mode session. Clearing goes through deselectAll, which needs attached layout coordinates.
 * It sorts the registrar's selectables once, clears each of them and may give haptic feedback.
 * clearHandles resets both handle states, and dismissActionMode finishes an action mode that is
 * showing.
 */
package app.core;

import android.view.ActionMode;

import java.util.ArrayList;
import java.util.Collections;

public final class TextSelectionManager {
    public final SelectionRegistrar selectionRegistrar;
    public long startPosition;
    public ComposeSource textToolbar;
    public long endPosition;
    public final MultiAdapter selectionListener;
    /**
     * Property references for the start and end handle positions, at index 0 and 1, created once
     * in the static block.
     */
    public static final Interceptor[] handleProperties;
    public ActionModeSession actionModeHolder;
    public HapticView hapticView;
    public boolean dragging;
    public final HandleState startHandlePosition;
    public final HandleState endHandlePosition;
    public Delegate layoutCoordinates;
    public Selection selectionState;
    public SelectionService selectionService;

    static {
        MutablePropertyRef mutablePropertyRef = new MutablePropertyRef(ReflectionHolder.kotlinClassRef(TextSelectionManager.class), "startHandlePosition", "getStartHandlePosition-_m7T9-E()Landroidx/compose/ui/geometry/Offset;");
        MutablePropertyRef mutablePropertyRef2 = new MutablePropertyRef(ReflectionHolder.kotlinClassRef(TextSelectionManager.class), "endHandlePosition", "getEndHandlePosition-_m7T9-E()Landroidx/compose/ui/geometry/Offset;");
        ReflectionHolder.factory.getClass();
        handleProperties = new Interceptor[]{mutablePropertyRef, mutablePropertyRef2};
    }

    public final void clearHandles() {
        Delegate value = this.layoutCoordinates;
        Selection s = this.selectionState;
        HandleState handleState = this.endHandlePosition;
        HandleState handleState2 = this.startHandlePosition;
        Interceptor[] properties = handleProperties;
        if (s != null && value != null && value.isAttached()) {
            throw null;
        }
        Interceptor startProperty = properties[0];
        handleState2.set(null);
        Interceptor endProperty = properties[1];
        handleState.set(null);
    }

    /**
     * Returns the coordinates only when they are set and attached; otherwise it throws
     * IllegalArgumentException with "Failed requirement.", which deselectAll hits before it
     * touches any selectable.
     */
    public final Delegate requireLayoutCoordinates() {
        boolean z;
        Delegate value = this.layoutCoordinates;
        if (value != null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (value.isAttached()) {
            return value;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    public final void verifyState() {
        Selection s = this.selectionState;
        ActionModeSession m = this.actionModeHolder;
        if (s != null && m != null) {
            throw null;
        }
    }

    public static Selection deselectAll(TextSelectionManager manager, long startPosition, long startPos, boolean isStart, Selection previous, boolean copiedCharPosition, int selectionLayoutInfo) {
        Delegate value = manager.requireLayoutCoordinates();
        SelectionRegistrar registrar = manager.selectionRegistrar;
        // The layout-based sort runs only while sorted is false, and lists of 0 or 1 items skip it
        // but are still marked sorted.
        boolean sorted = registrar.sorted;
        ArrayList selectables = registrar.selectables;
        if (!sorted) {
            SelectionComparator comparator = new SelectionComparator(3, value);
            Preconditions5.checkNotNullParameter(selectables, "<this>");
            if (selectables.size() > 1) {
                Collections.sort(selectables, comparator);
            }
            registrar.sorted = true;
        }
        for (Selectable next : (ArrayList<Selectable>) selectables) {
            // Checked again for each selectable, so coordinates that detach during the loop stop
            // it with IllegalArgumentException.
            manager.requireLayoutCoordinates();
            next.clear();
        }
        // Feedback is given only when a previous selection existed and a haptic view is set; the
        // method returns null in every case.
        if (!Preconditions5.areEqual(previous, null)) {
            HapticView hapticView = manager.hapticView;
            if (hapticView != null) {
                ((HapticViewImpl) hapticView).view.performHapticFeedback(9);
            }
        }
        return null;
    }

    /**
     * Both positions start UNSPECIFIED, and both handle states start null under the same selection
     * policy.
     */
    public TextSelectionManager(SelectionRegistrar selectionRegistrar) {
        Preconditions5.checkNotNullParameter(selectionRegistrar, "selectionRegistrar");
        this.selectionRegistrar = selectionRegistrar;
        this.textToolbar = SwitchFunction.ACTION_25; // the no-op selection-change callback (returns Unit)
        this.endPosition = PackedFloats.UNSPECIFIED;
        this.startPosition = PackedFloats.UNSPECIFIED;
        StartActivityContract startActivityContract = StartActivityContract.SELECTION_POLICY;
        this.startHandlePosition = PolicyFactory.create(null, startActivityContract);
        this.endHandlePosition = PolicyFactory.create(null, startActivityContract);
        new SelectionObserver(this, 0);
        selectionRegistrar.getClass();
        this.selectionListener = new MultiAdapter(23, this);
    }

    public final void dismissActionMode() {
        // Acts only when a session exists in state 1 and no selection remains. It then moves the
        // session to state 2, finishes the platform ActionMode if one is set and drops the
        // reference.
        if ((this.actionModeHolder == null ? 0 : ((ActionModeSessionImpl) this.actionModeHolder).state) == 1 && this.selectionState == null && this.actionModeHolder != null) {
            ActionModeSessionImpl session = (ActionModeSessionImpl) this.actionModeHolder;
            session.state = 2;
            ActionMode actionMode = session.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            session.actionMode = null;
        }
    }

    public final void clearSelection() {
        // both coordinates packed as -1f
        long position = (long) Float.floatToIntBits(-1.0F) << 32 | Float.floatToIntBits(-1.0F) & 0xffffffffL;
        deselectAll(this, position, position, false, this.selectionState, false, 20);
        // The toolbar rect is cleared only if a selection is still set after deselectAll.
        if (this.selectionState != null) this.textToolbar.setRect(null);
    }
}
