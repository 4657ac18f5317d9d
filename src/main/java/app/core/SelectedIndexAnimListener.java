/*
 * Completes a caption swap on a controller. When the animation starts, the incoming view becomes
 * visible at zero alpha. When it ends, the controller records the selected index and drops its
 * animator reference, the outgoing view is hidden, and the incoming view's offset and opacity are
 * reset.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class SelectedIndexAnimListener extends AnimatorListenerAdapter {
	public final TextView shownView;
	public final CaptionController owner;
	public final int selectedIndex;
	public final TextView hiddenView;
	public final int mode;
	
	public SelectedIndexAnimListener(CaptionController fantoms, int amt, TextView tv1, int mod, TextView tv2) {
		owner = fantoms;
		selectedIndex = amt;
		hiddenView = tv1;
		mode = mod;
		shownView = tv2;
	}
	
	@Override public final void onAnimationEnd(Animator animation) {
		int select = selectedIndex;
		owner.displayedCaption = select;
		owner.captionAnimator = null;
		View tv1 = hiddenView;
		if (tv1 != null) {
			tv1.setVisibility(View.INVISIBLE);
			// In mode 1, the controller's error view also has its text cleared after the outgoing
			// view is hidden.
			if (mode == 1) {
				TextView fakeTwo = owner.errorView;
				if (fakeTwo != null) {
					fakeTwo.setText(null);
				}
			}
		}
		View tv2 = shownView;
		if (tv2 != null) {
			tv2.setTranslationY(0f);
			tv2.setAlpha(1f);
		}
	}
	
	@Override public final void onAnimationStart(Animator animation) {
		View tv2 = shownView;
		if (tv2 != null) {
			tv2.setVisibility(View.VISIBLE);
			tv2.setAlpha(0f);
		}
	}
}
