/*
 * Animator listener for an ActionBarDelegate's actionView: kind picks the behaviour, and target
 * holds either the delegate or a TaggedHolder3 whose owner is one. Start events go to c() and end
 * events go to a(). For kinds 0 and 1, start makes the view visible and end restores full alpha;
 * kind 1 also requests insets on the parent at start. Any other kind does nothing at start, and at
 * end it hides the view, dismisses the popup or requests insets, and removes the view's children.
 * Every ending path clears the delegate's fadeAnimator.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationCallbacks
extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        a();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        c();
    }

    /** Animation end. */
    public final void a() {
        // Kind 0 matches the empty case 0 label and leaves the switch, so it lands on the shared
        // alpha reset below; kind 1 does the same work inline.
        switch (this.kind) {
            default: {
                TaggedHolder3 holder = (TaggedHolder3)this.target;
                ((ActionBarDelegate)holder.owner).actionView.setVisibility(View.GONE);
                ActionBarDelegate delegate = (ActionBarDelegate)holder.owner;
                // hideRequest holds the action mode popup, if there is one.
                PopupWindow popupWindow = delegate.hideRequest instanceof PopupWindow ? (PopupWindow)delegate.hideRequest : null;
                // When there is a popup, dismissing it replaces the inset request on the parent.
                // Without a popup, a parent that is not a View gets neither.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (delegate.actionView.getParent() instanceof View) {
                    View view = (View)delegate.actionView.getParent();
                    WeakHashMap weakHashMap = ViewCompat2.tagMap;
                    InsetsHelper.requestApplyInsets(view);
                }
                // Kills the action mode bar: its child views go.
                if (delegate.actionView instanceof ViewGroup) {
                    ((ViewGroup)delegate.actionView).removeAllViews();
                }
                ((ActionBarDelegate)holder.owner).fadeAnimator.setListener(null);
                ((ActionBarDelegate)holder.owner).fadeAnimator = null;
                // Insets are requested on actionModeContainer whether or not a popup was
                // dismissed.
                ViewGroup subDecor = ((ActionBarDelegate)holder.owner).actionModeContainer;
                WeakHashMap weakHashMap = ViewCompat2.tagMap;
                InsetsHelper.requestApplyInsets(subDecor);
                return;
            }
            case 1: {
                ActionBarDelegate delegate = (ActionBarDelegate)this.target;
                delegate.actionView.setAlpha(1.0f);
                // The listener is cleared through fadeAnimator before the field is nulled; the
                // reverse order would dereference null.
                delegate.fadeAnimator.setListener(null);
                delegate.fadeAnimator = null;
                return;
            }
            case 0: 
        }
        ((ActionBarDelegate)this.target).actionView.setAlpha(1.0f);
        ((ActionBarDelegate)this.target).fadeAnimator.setListener(null);
        ((ActionBarDelegate)this.target).fadeAnimator = null;
    }

    /** Animation start. */
    public void c() {
        switch (this.kind) {
            default: {
                return;
            }
            // Only kind 1 requests insets at start, and only when the parent is a View.
            case 1: {
                Object object = (ActionBarDelegate)this.target;
                ((ActionBarDelegate)object).actionView.setVisibility(View.VISIBLE);
                if (((ActionBarDelegate)object).actionView.getParent() instanceof View) {
                    object = (View)((ActionBarDelegate)object).actionView.getParent();
                    WeakHashMap weakHashMap = ViewCompat2.tagMap;
                    InsetsHelper.requestApplyInsets((View)object);
                }
                return;
            }
            case 0: 
        }
        ((ActionBarDelegate)this.target).actionView.setVisibility(View.VISIBLE);
    }
}
