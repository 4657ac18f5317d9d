// Stand-in for a renamed class of Material components: IndicatorViewController (shows a text field's helper or error caption).
package app.core;

import android.animation.Animator;
import android.widget.TextView;

/**
 * Tracks which caption of a text field is shown and the animation switching between them.
 * Caption 0 is none, 1 the error text, 2 the helper text.
 */
public class CaptionController {
    public int displayedCaption;
    public Animator captionAnimator;
    public TextView errorView;
    public TextView helperTextView;
}
