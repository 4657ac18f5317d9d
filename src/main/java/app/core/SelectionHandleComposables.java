/*
 * Composable selection handle, made of three layers. SelectionHandleDirection works out whether to
 * flip the handle from its start or end role, the layout direction and the side it sits on.
 * SelectionHandleWithState remembers one HandleStateHolder per call site and pairs it with the
 * flip in a HandleState. SelectionHandle draws it through a modifier and lays out a remembered
 * HandleLayout at a fixed size. Each function uses a restart group and a $changed bitmask to skip
 * work when its inputs are unchanged, and leaves a block that replays the call on recomposition.
 */
package app.core;

public abstract class SelectionHandleComposables {
    public static final float HandleSize;
    public static final float HandleWidth;
    public static final long HandleColor;

    static {
        // Both dimensions are 25, wrapped in Dp when used.
        HandleSize = 25;
        HandleWidth = HandleSize;
        int colorBits = ColorDefaults.bits;
        // Packed color value.
        HandleColor = (long) -13948683 << 32;
    }
    public static final void SelectionHandle(UiModifier modifier, HandleState handleState, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1596428856);
        int $dirty = $changed;
        // Each parameter has a two-bit slot in $changed. When the caller left a slot at 0, the
        // composer is asked instead: the slot gets 4 if the value changed and 2 if it did not,
        // with the other slots shifted likewise.
        if (($changed & 6) == 0)
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        if (($changed & 24) == 0)
            $dirty |= $composer.changed(HandleSize) ? 16 : 8;
        if (($changed & 96) == 0)
            $dirty |= $composer.changed(HandleWidth) ? 64 : 32;
        if (($changed & 384) == 0)
            $dirty |= $composer.changed(handleState) ? 256 : 128;
        // & binds before ^, so this asks whether ($dirty & 171) equals 170. That holds only when
        // bit 0 is clear and all four 'unchanged' bits (2, 8, 32, 128) are set, meaning every
        // input is the same and the whole body can be skipped.
        if (($dirty & 171 ^ 170) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            {
                ContentAlignment alignment = ContentAlignments.DEFAULT;
                UiModifier handleModifier = HandleModifiers.drawHandle(modifier, handleState);
                Dp handleSize = new Dp(HandleSize);
                Dp handleWidth = new Dp(HandleWidth);
                $composer.startReplaceableGroup(549728723, "C(remember)P(1,2)");
                // The sizes are constants, so in practice the remembered layout is built on the
                // first pass and then reused.
                boolean invalid = $composer.changed(handleSize) | $composer.changed(handleWidth);
                Object content = $composer.rememberedValue();
                if (content == ComposerEmpty.Empty || invalid) {
                    content = new HandleLayout(3, 5);
                    $composer.updateRememberedValue(content);
                }
                $composer.endGroup(false);
                SurfaceLayout.layout(alignment, handleModifier, (ContentBlock) content, $composer, -553415185, 6, 0);
            }
        }
        StateEntry scope = $composer.endRestartGroup();
        // A scope comes back only when this group can restart; its block replays the call with the
        // original $changed.
        if (scope != null)
            scope.updateBlock = new HandleBlock(modifier, handleState, $changed);
    }
    public static final void SelectionHandleDirection(UiModifier modifier, boolean isStartHandle, HandleDirections directions, boolean isLeftSide, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        $composer.startRestartGroup(-2135074260, "C(SelectionHandle)P(3,2)");
        boolean flip;
        final LayoutDirection rtl = LayoutDirection.Rtl;
        final LayoutDirection ltr = LayoutDirection.Ltr;
        if (isStartHandle) {
            LayoutDirection startDirection = (LayoutDirection)directions.start;
            Intrinsics.checkNotNullParameter(startDirection, "direction");
            // A start handle flips when it is in Ltr but not on the left side, or in Rtl and on
            // the left side. Example: Ltr on the left gives no flip for a start handle and a flip
            // for an end handle.
            flip = (startDirection == ltr && !isLeftSide)
                || (startDirection == rtl && isLeftSide);
        } else {
            LayoutDirection endDirection = (LayoutDirection)directions.end;
            Intrinsics.checkNotNullParameter(endDirection, "direction");
            flip = (endDirection == ltr && !isLeftSide) || (endDirection == rtl && isLeftSide);
            // End handles take the opposite result of the same test.
            flip = !flip;
        }
        // Only the modifier's slot is passed on, so SelectionHandleWithState compares flip itself.
        SelectionHandleWithState(modifier,flip, $composer, $changed & 6);
        StateEntry scope = $composer.endRestartGroup();
        if (scope != null)
            scope.updateBlock = new HandleDirectionBlock(modifier, isStartHandle, directions, isLeftSide, $changed);
    }
    public static final void SelectionHandleWithState(UiModifier modifier, boolean flip, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        $composer.startRestartGroup(-848833558);
        int $dirty = $changed;
        if (($changed & 6) == 0)
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        if (($changed & 24) == 0)
            $dirty |= $composer.changed(flip) ? 16 : 8;
        // As in SelectionHandle: skip only when bit 0 is clear and both the modifier and flip
        // slots read unchanged (bits 2 and 8).
        if (($dirty & 11 ^ 10) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startReplaceableGroup(-2145625010, "C(remember)");
            Object value = $composer.rememberedValue();
            // The holder is created once and kept across recompositions, while the HandleState
            // around it is rebuilt on every pass with the current flip.
            if (value == ComposerEmpty.Empty) {
                value = new HandleStateHolder();
                $composer.updateRememberedValue(value);
            }
            $composer.endGroup(false);
            HandleState state = new HandleState((HandleStateHolder)value, flip);
            // 120 sets both bits of the two constant-size slots, so SelectionHandle treats them as
            // settled and does not query the composer. The handleState slot stays 0 and is
            // compared there.
            SelectionHandleComposables.SelectionHandle(modifier, state, $composer, $dirty & 6 | 120);
        }
        StateEntry scope = $composer.endRestartGroup();
        if (scope != null)
            scope.updateBlock = new ActionCallback2(modifier, flip, $changed);
    }
}
