/*
 * Shows composeView's popup content in a separate panel window, with this FrameLayout as the root
 * of that window. The constructor builds one LayoutParams object tied to composeView's application
 * window token. It also copies the lifecycle, view-model-store and saved-state owners found from
 * composeView onto this view. updatePosition computes a screen position, makes it relative to the
 * root view, and adds the window on its first call or updates it on later calls. onTouchEvent
 * sends some touches to the optional callback instead of normal handling.
 */
package app.core

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

class PopupComposeHost(
    val composeView: View,
    val callbacks: Callback2?,
    testTag: String,
) : FrameLayout(composeView.context) {

    val windowManager: WindowManager
    /**
     * Built once in init and reused; updatePosition rewrites only x and y before each add or
     * update.
     */
    val windowParams: WindowManager.LayoutParams
    /**
     * Set after the first addView, so later updatePosition calls use updateViewLayout instead of
     * adding the same view a second time.
     */
    var isAttached: Boolean = false

    init {
        windowManager = composeView.context.getSystemService("window") as WindowManager

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.gravity = 8388659
        // Clears every bit of the mask from the default flags and sets none.
        val inv = layoutParams.flags and 0x868218.inv()
        layoutParams.flags = inv
        layoutParams.type = 1000  // TYPE_APPLICATION_PANEL
        // Ties the panel window to the window that composeView belongs to.
        layoutParams.token = composeView.applicationWindowToken
        layoutParams.width = -2  // WRAP_CONTENT
        layoutParams.height = -2
        layoutParams.format = -3  // TRANSLUCENT
        windowParams = layoutParams

        val setId = android.R.id.content
        id = setId

        // Each owner is the first non-null value found on TagLookup's sequence starting at
        // composeView. If none is found, the non-null cast throws, so composeView must sit under
        // views that supply all three owners.
        ViewTreeLifecycleOwnerSetter.set(
            this,
            TagLookup.firstOrNull(
                TagLookup.mapNotNull(TagLookup.generate(composeView, TagKeys.lifecycleParent), TagKeys.lifecycleOwner),
            ) as androidx.lifecycle.LifecycleOwner,
        )
        ViewTreeViewModelStoreOwnerSetter.set(
            this,
            TagLookup.firstOrNull(
                TagLookup.mapNotNull(TagLookup.generate(composeView, TagKeys.viewModelParent), TagKeys.viewModelStoreOwner),
            ) as androidx.lifecycle.ViewModelStoreOwner,
        )
        Ms0.a(
            this,
            TagLookup.firstOrNull(
                TagLookup.mapNotNull(TagLookup.generate(composeView, TagKeys.savedStateParent), TagKeys.savedStateOwner),
            ) as androidx.savedstate.SavedStateRegistryOwner,
        )
    }

    fun updatePosition(positionProvider: AlignmentOffsetPositionProvider, positionProperties: PositionProperties) {
        val rect = Rect()
        val view = composeView
        view.rootView.getWindowVisibleDisplayFrame(rect)

        val bounds = positionProperties.parentGlobalBounds
        val direction = positionProperties.layoutDirection
        val contentSize = positionProperties.contentSize
        // Positions are packed as x in the high 32 bits and y in the low 32 bits
        val zero = 0L
        // The origin is (0,0), so the first addition below just copies the parent's top-left.
        val origin = (zero and 4294967295L) or (zero shl 32)
        val right = bounds.right
        val left = bounds.left
        val bottom = bounds.bottom
        val top = bounds.top
        val parentSize = IntPairs.pack(right - left, bottom - top)
        val alignment = positionProvider.alignment
        // Alignment offsets are computed for both the parent size and the content size. The result
        // is parent top-left plus parent offset minus content offset.
        val parentAlignment = alignment.computeOffset(parentSize, direction)
        val contentAlignment = alignment.computeOffset(
            IntPairs.pack((contentSize shr 32).toInt(), (contentSize and 4294967295L).toInt()),
            direction,
        )
        val parentOffset = (left.toLong() shl 32) or (top.toLong() and 4294967295L)
        // Each half is added as an Int and the low half is masked, so a negative y cannot borrow
        // into the x half.
        val withParent =
            (((origin and 4294967295L).toInt() + (parentOffset and 4294967295L).toInt()).toLong() and 4294967295L) or
                    (((origin shr 32).toInt() + (parentOffset shr 32).toInt()).toLong() shl 32)
        val withAlignment =
            (((withParent shr 32).toInt() + (parentAlignment shr 32).toInt()).toLong() shl 32) or
                    (((withParent and 4294967295L).toInt() + (parentAlignment and 4294967295L).toInt()).toLong() and
                            4294967295L)
        val contentOffset = ((contentAlignment shr 32).toInt().toLong() shl 32) or
                ((contentAlignment and 4294967295L).toInt().toLong() and 4294967295L)
        // Example: bounds left 100, top 200, right 300, bottom 260 give a parent size of 200x60.
        // If computeOffset yields (100,30) for the parent and (25,10) for the content, aligned is
        // (100+100-25, 200+30-10) = (175,220).
        val aligned =
            (((withAlignment and 4294967295L).toInt() - (contentOffset and 4294967295L).toInt()).toLong() and
                    4294967295L) or
                    (((withAlignment shr 32).toInt() - (contentOffset shr 32).toInt()).toLong() shl 32)
        val offset = positionProvider.offset
        // The x part of the offset is negated when direction is not Ltr, and y is never mirrored.
        // An offset of (10,5) moves the (175,220) example to (185,225) in Ltr and to (165,225)
        // otherwise.
        val sign = if (direction == Direction.Ltr) 1 else -1
        val mirroredOffset = ((offset and 4294967295L).toInt().toLong() and 4294967295L) or
                (((offset shr 32).toInt() * sign).toLong() shl 32)
        val position =
            (((aligned shr 32).toInt() + (mirroredOffset shr 32).toInt()).toLong() shl 32) or
                    (((aligned and 4294967295L).toInt() + (mirroredOffset and 4294967295L).toInt()).toLong() and
                            4294967295L)
        val location = IntArray(2)
        view.rootView.getLocationOnScreen(location)
        // Window coordinates are relative to the root view's screen location. With the root at
        // (0,63), the example lands at x 185, y 162.
        windowParams.x = (position shr 32).toInt() - location[0]
        windowParams.y = (position and 4294967295L).toInt() - location[1]

        if (!isAttached) {
            windowManager.addView(this, windowParams)
            isAttached = true
        } else {
            windowManager.updateViewLayout(this, windowParams)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action: Int? = event?.action
        var consumed = false

        // Action 0 counts as a dismissing touch when its point lies outside [0,width) by
        // [0,height).
        if (action != null && action == 0) {
            val x = event!!.x
            val y = event.y
            if (x < 0.0f || x >= width || y < 0.0f || y >= height) {
                callbacks?.invoke()
                consumed = true
            }
        }

        if (!consumed) {
            val action2: Int? = event?.action
            // Any event with action 4 also triggers the callback.
            if (action2 != null && action2 == 4) {
                callbacks?.invoke()
                consumed = true
            }
        }

        // Both callback cases return true even when callbacks is null, so those events never reach
        // FrameLayout's own handling.
        if (consumed) return true
        return super.onTouchEvent(event)
    }
}
