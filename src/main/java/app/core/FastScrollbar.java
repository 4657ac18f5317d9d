/*
 * Draws fast-scroll bars over a RecyclerView and lets the user drag their thumbs to scroll it. The
 * scroll listener feeds offsets into updateScrollPosition, which sizes and centers each thumb and
 * then calls setState. setState fades the bars in through showHideAnimator and posts hideRunnable
 * to hide them after a delay. onDrawOver paints track and thumb from the shared geometry fields,
 * translating the canvas and undoing each translation. Touch handling uses the same fields: a
 * press on a thumb enters the dragging state, and each move turns the finger's travel into a
 * scrollBy on the list through getOffset.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class FastScrollbar extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public static final int[] EMPTY_STATE_SET = {};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};

    /**
     * Values of animationState; animateShow also tests for 3, which has no name here.
     */
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_OUT = 0;

    /**
     * Values of state; setState uses the literals 0, 1 and 2 for them.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    // Values of pendingState: which thumb is being dragged.
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    public int verticalThumbCenterY;
    public final StateListDrawable verticalThumbDrawable;
    public final int verticalThumbWidth;
    public final Drawable verticalTrackDrawable;
    public final int verticalTrackWidth;

    public int horizontalThumbCenterX;
    public final StateListDrawable horizontalThumbDrawable;
    public final int horizontalThumbHeight;
    public final Drawable horizontalTrackDrawable;
    public final int horizontalTrackHeight;

    public final int horizontalMargin;
    public final int verticalMargin;

    public int verticalThumbHeight;
    public int horizontalThumbLength;

    /**
     * Last seen list size; onDrawOver compares it with the list on every frame to detect a resize.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    public RecyclerView recyclerView;

    public boolean needVerticalScrollBar = false;
    public boolean needHorizontalScrollBar = false;

    public int state = STATE_HIDDEN;
    public int pendingState = STATE_HIDDEN;

    public float dragStartX;
    public float dragStartY;

    /**
     * Scratch arrays refilled on each drag move with the allowed touch span, then passed to
     * getOffset.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    /**
     * Runs from the current level toward 1; its listeners receive every change.
     */
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState = ANIMATION_STATE_OUT;
    /**
     * Posted with a delay by setState each time the bars are shown or a drag ends, and removed
     * when a drag starts.
     */
    public final TaskRunnable hideRunnable = new TaskRunnable(9, this);

    /**
     * Thumb and track sizes are at least defaultWidth. scrollbarMinimumRange goes to
     * horizontalMargin, the minimum list size for a bar. margin goes to verticalMargin, the inset
     * of the drag ranges.
     */
    public FastScrollbar(RecyclerView recyclerView,
              StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable,
              StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable,
              int defaultWidth, int scrollbarMinimumRange, int margin) {
        TouchListener onScrollListener = new TouchListener(1, this);

        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;

        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.horizontalMargin = scrollbarMinimumRange;
        this.verticalMargin = margin;

        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);

        this.showHideAnimator.addListener(new ShowHideListener(this));
        this.showHideAnimator.addUpdateListener(new ShowHideUpdateListener(1, this));

        // On a new instance the field is still null, so only the attach branch below runs; the
        // detach branch undoes every registration and cancels a pending hide.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.removeItemDecoration(this);
                // Also clears the intercepting touch listener when it is this one.
                this.recyclerView.removeOnItemTouchListener(this);
                this.recyclerView.removeOnScrollListener(onScrollListener);

                this.recyclerView.removeCallbacks(hideRunnable);
            }

            this.recyclerView = recyclerView;

            if (recyclerView != null) {
                recyclerView.addItemDecoration(this);
                this.recyclerView.addOnItemTouchListener(this);
                this.recyclerView.addOnScrollListener(onScrollListener);
            }
        }
    }

    // Maps a drag distance onto the scroll range; 0 when the range is empty or the result leaves it.
    public static int getOffset(float oldPos, float newPos, int[] range, int size, int offset, int previousOffset) {
        // Example: range 10..490 gives r = 480. Dragging from 100 to 148 with size 2000 and
        // previousOffset 500 gives f = 48 / 480 * 1500 = 150. With offset 1000 the new offset 1150
        // stays under 1500, so 150 is returned; with offset 1400 it would reach 1550, so 0 is
        // returned and the list does not move.
        int r = range[1] - range[0];
        if (r == 0) {
            return 0;
        }

        int f = (int) ((newPos - oldPos) / (float) r * (float) (size - previousOffset));
        int gapOffset = offset + f;
        if (gapOffset >= size - previousOffset || gapOffset < 0) {
            return 0;
        } else {
            return f;
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {

        // A changed list size sets the hidden state and skips drawing for this frame.
        final int width = this.viewWidth;
        final int height = this.viewHeight;

        final boolean isChanged = width != this.recyclerView.getWidth() || height != this.recyclerView.getHeight();


        if (isChanged) {
            this.viewWidth = this.recyclerView.getWidth();
            this.viewHeight = this.recyclerView.getHeight();
            setState(STATE_HIDDEN);
        } else if (animationState != ANIMATION_STATE_OUT) {

            // Bounds are set at the origin and the canvas is translated instead, so each drawable
            // is placed by the translation alone.
            if (needVerticalScrollBar) {

                final int verticalThumbWidthWithTop = this.verticalThumbWidth;
                final int left = viewWidth - verticalThumbWidthWithTop;
                final int top = this.verticalThumbCenterY - this.verticalThumbHeight / 2;

                final Drawable thumbDrawable = this.verticalThumbDrawable;
                thumbDrawable.setBounds(0, 0, verticalThumbWidthWithTop, this.verticalThumbHeight);

                final int verticalTrackWidth = this.verticalTrackWidth;
                final Drawable trackDrawableRef = this.verticalTrackDrawable;

                trackDrawableRef.setBounds(0, 0, verticalTrackWidth, viewHeight);

                WeakHashMap viewMap = ViewCompatState.viewMap;
                // In right-to-left layout the track stays at x 0 and the thumb is mirrored:
                // translating by the thumb width and then scaling x by -1 lays the thumb, flipped,
                // over 0..width.
                if (this.recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {

                    trackDrawableRef.draw(canvas);
                    canvas.translate(verticalThumbWidthWithTop, top);
                    canvas.scale(-1.0f, 1.0f);

                    thumbDrawable.draw(canvas);
                    // undo the mirroring before moving back
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-verticalThumbWidthWithTop, -top);

                } else {

                    // Left-to-right: track and thumb sit at viewWidth minus the thumb width, and
                    // the final translate restores the origin for the horizontal bar.
                    canvas.translate(left, 0.0f);
                    trackDrawableRef.draw(canvas);
                    canvas.translate(0.0f, top);
                    thumbDrawable.draw(canvas);

                    canvas.translate(-left, -top);
                }
            }

            if (needHorizontalScrollBar) {

                // The horizontal bar lies along the bottom edge: leftScroll is the y of its top
                // and topScroll the x of the thumb's left edge.
                int leftScroll = this.viewHeight - this.horizontalThumbHeight;
                int topScroll = this.horizontalThumbCenterX - this.horizontalThumbLength / 2;

                this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbLength, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.viewWidth, this.horizontalTrackHeight);

                canvas.translate(0.0f, leftScroll);
                this.horizontalTrackDrawable.draw(canvas);

                canvas.translate(topScroll, 0.0f);
                this.horizontalThumbDrawable.draw(canvas);

                canvas.translate(-topScroll, -leftScroll);
            }
        }
    }

    /**
     * y must fall in the bottom band as tall as the thumb, and x within half the thumb length of
     * its center; center 200 and length 80 accept x from 160 to 240.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        if (y >= (float) (this.viewHeight - this.horizontalThumbHeight)) {
            int centerX = this.horizontalThumbCenterX;
            int length = this.horizontalThumbLength;
            if (x >= (float) (centerX - length / 2) && x <= (float) (length / 2 + centerX)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {

        final View view = this.recyclerView;
        WeakHashMap viewMap = ViewCompatState.viewMap;

        final boolean isLayoutRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        boolean inside = false;
        // In right-to-left layout only x up to half the thumb width counts; otherwise the full
        // thumb width at the right edge counts. In both cases y must lie within half the thumb
        // height of its center.
        if (isLayoutRtl ? x <= (float) (this.verticalThumbWidth / 2) : x >= (float) (this.viewWidth - this.verticalThumbWidth)) {
            int halfHeight = this.verticalThumbHeight / 2;
            if (y >= (float) (this.verticalThumbCenterY - halfHeight) &&
                    y <= (float) (halfHeight + this.verticalThumbCenterY)) {
                inside = true;
            }
        }
        return inside;
    }

    /**
     * Every comparison with this.state sees the previous state, so the assignment must stay last.
     * Entering dragging (2) presses the vertical thumb and cancels the hide. Leaving it restores
     * the drawable and schedules the hide after 1200 ms. Moving to or staying in state 1
     * reschedules it after 1500 ms, so each scroll pushes the hide back.
     */
    public final void setState(int state) {
        if (state == 2 && this.state != 2) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(hideRunnable);
        }
        // Hidden is applied by a redraw, without the fade; any other state fades in.
        if (state == 0) {
            this.recyclerView.invalidate();
        } else {
            this.animateShow();
        }
        if (this.state == 2 && state != 2) {
            this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
            this.recyclerView.removeCallbacks(hideRunnable);
            this.recyclerView.postDelayed(hideRunnable, 1200);
        } else if (state == 1) {
            this.recyclerView.removeCallbacks(hideRunnable);
            this.recyclerView.postDelayed(hideRunnable, 1500);
        }
        this.state = state;
    }

    /**
     * From 0 it starts, and from 3 it cancels the running animation and restarts; in any other
     * state it returns at once, so repeated calls during a fade-in do nothing.
     */
    public final void animateShow() {
        int i = this.animationState;
        if (i != 0) {
            if (i != 3) {
                return;
            }
            this.showHideAnimator.cancel();
        }

        this.animationState = ANIMATION_STATE_FADING_IN;

        // Starting from the current animated value lets an interrupted animation continue from its
        // present level instead of jumping back to 0.
        this.showHideAnimator.setFloatValues(((Float) this.showHideAnimator.getAnimatedValue()).floatValue(), 1.0f);
        this.showHideAnimator.setDuration(500L);
        this.showHideAnimator.setStartDelay(0L);
        this.showHideAnimator.start();
    }

    /**
     * Called by the scroll listener: recomputes which bars are needed and where their thumbs are,
     * from the scroll offsets of the list; shows the bars, or hides them when none is needed.
     */
    public final void updateScrollPosition(int offsetX, int offsetY) {
        int verticalContentLength = this.recyclerView.computeVerticalScrollRange();
        int verticalVisibleLength = this.viewHeight;
        // horizontalMargin holds the minimum list size for a bar (the constructor's scrollbarMinimumRange).
        this.needVerticalScrollBar = verticalContentLength - verticalVisibleLength > 0 && this.viewHeight >= this.horizontalMargin;
        int horizontalContentLength = this.recyclerView.computeHorizontalScrollRange();
        int horizontalVisibleLength = this.viewWidth;
        this.needHorizontalScrollBar = horizontalContentLength - horizontalVisibleLength > 0 && this.viewWidth >= this.horizontalMargin;
        if (!this.needVerticalScrollBar && !this.needHorizontalScrollBar) {
            if (this.state != STATE_HIDDEN) {
                setState(STATE_HIDDEN);
            }
            return;
        }
        // Example: content 3000, visible 600, offsetY 1200. The screen's middle is at 1500, so the
        // center is 600 * 1500 / 3000 = 300 and the height is min(600, 360000 / 3000) = 120.
        // Content exceeds the visible size here, so the divisor is positive.
        if (this.needVerticalScrollBar) {
            float middleScreenPos = offsetY + verticalVisibleLength / 2.0f;
            this.verticalThumbCenterY = (int) ((verticalVisibleLength * middleScreenPos) / verticalContentLength);
            this.verticalThumbHeight = Math.min(verticalVisibleLength, (verticalVisibleLength * verticalVisibleLength) / verticalContentLength);
        }
        if (this.needHorizontalScrollBar) {
            float middleScreenPos = offsetX + horizontalVisibleLength / 2.0f;
            this.horizontalThumbCenterX = (int) ((horizontalVisibleLength * middleScreenPos) / horizontalContentLength);
            this.horizontalThumbLength = Math.min(horizontalVisibleLength, (horizontalVisibleLength * horizontalVisibleLength) / horizontalContentLength);
        }
        // A drag in progress keeps its state, so scrolling during a drag does not restart the hide
        // timer.
        if (this.state == STATE_HIDDEN || this.state == STATE_VISIBLE) {
            setState(STATE_VISIBLE);
        }
    }

    /** A press on a visible thumb starts a drag and takes the gesture from the list. */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // While dragging, every event is intercepted so that onTouchEvent receives the moves and
        // the release.
        if (this.state == STATE_VISIBLE) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && startDrag(event)) {
                return true;
            }
            return false;
        }
        return this.state == STATE_DRAGGING;
    }

    /**
     * A down event may start a new drag. A release ends the drag, clears its origin and returns to
     * visible. Each move keeps the bars shown and scrolls along the axis chosen in startDrag.
     */
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (this.state == STATE_HIDDEN) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startDrag(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP && this.state == STATE_DRAGGING) {
            this.dragStartY = 0.0f;
            this.dragStartX = 0.0f;
            setState(STATE_VISIBLE);
            this.pendingState = DRAG_NONE;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && this.state == STATE_DRAGGING) {
            animateShow();
            if (this.pendingState == DRAG_X) {
                horizontalScrollTo(event.getX());
            }
            if (this.pendingState == DRAG_Y) {
                verticalScrollTo(event.getY());
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Starts dragging the thumb under the event, if any; true when a drag started. */
    private boolean startDrag(MotionEvent event) {
        // When the point lies on both thumbs the horizontal drag wins; the start coordinate is cut
        // to a whole pixel.
        boolean onVertical = isPointOnVerticalThumb(event.getX(), event.getY());
        boolean onHorizontal = isPointOnHorizontalThumb(event.getX(), event.getY());
        if (!onVertical && !onHorizontal) {
            return false;
        }
        if (onHorizontal) {
            this.pendingState = DRAG_X;
            this.dragStartX = (int) event.getX();
        } else {
            this.pendingState = DRAG_Y;
            this.dragStartY = (int) event.getY();
        }
        setState(STATE_DRAGGING);
        return true;
    }

    /**
     * The touch is clamped to the span inset by verticalMargin at each end; height 500 and margin
     * 10 give 10..490, so y 600 becomes 490.
     */
    private void verticalScrollTo(float y) {
        int[] range = this.verticalRange;
        range[0] = this.verticalMargin;
        range[1] = this.viewHeight - this.verticalMargin;
        y = Math.max(range[0], Math.min(range[1], y));
        // Moves less than 2 pixels from the current thumb center are ignored, and dragStartY is
        // then kept.
        if (Math.abs(this.verticalThumbCenterY - y) < 2) {
            return;
        }
        int scrollingBy = getOffset(this.dragStartY, y, range, this.recyclerView.computeVerticalScrollRange(),
                this.recyclerView.computeVerticalScrollOffset(), this.viewHeight);
        if (scrollingBy != 0) {
            this.recyclerView.scrollBy(0, scrollingBy);
        }
        // The origin advances even when getOffset returned 0, so the next move measures only new
        // travel.
        this.dragStartY = y;
    }

    private void horizontalScrollTo(float x) {
        int[] range = this.horizontalRange;
        // The horizontal span is inset by the same verticalMargin, measured against the view
        // width.
        range[0] = this.verticalMargin;
        range[1] = this.viewWidth - this.verticalMargin;
        x = Math.max(range[0], Math.min(range[1], x));
        if (Math.abs(this.horizontalThumbCenterX - x) < 2) {
            return;
        }
        int scrollingBy = getOffset(this.dragStartX, x, range, this.recyclerView.computeHorizontalScrollRange(),
                this.recyclerView.computeHorizontalScrollOffset(), this.viewWidth);
        if (scrollingBy != 0) {
            this.recyclerView.scrollBy(scrollingBy, 0);
        }
        this.dragStartX = x;
    }
}
