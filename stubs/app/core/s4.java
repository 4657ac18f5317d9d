// Stand-in for a renamed class of AndroidX appcompat: AppCompatDelegateImpl (the state its window insets listener uses).
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The parts of the appcompat delegate that the window insets listener of {@link TaggedWrapper}
 * reads and writes: the action mode bar, the sub-decor and the status guard shown behind a
 * translucent status bar.
 */
public class s4 {
    /** Context of the delegate (mContext). */
    public Context h0;
    /** The action mode bar (mActionModeView); null until an action mode was shown. */
    public ViewGroup s0;
    /** Scratch rects of the insets computation (mTempRect1, mTempRect2); created on first use. */
    public Rect a1;
    public Rect b1;
    /** The sub-decor (mSubDecor), which receives the status guard. */
    public ViewGroup y0;
    /** The status guard view (mStatusGuard); created on the first positive top inset. */
    public View A0;
    /** Whether the action mode overlays the content (mOverlayActionMode). */
    public boolean F0;
}
