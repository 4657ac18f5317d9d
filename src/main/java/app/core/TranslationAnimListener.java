/*
 * When a horizontal slide ends, resets the controller's view offset to zero first, then settles it
 * at the stored position with zero offset and the stored direction flag.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationAnimListener extends AnimatorListenerAdapter {
	public final SwipeController host;
	public final boolean fromStart;
	public final int position;
	
	public TranslationAnimListener(SwipeController rH, boolean bool, int num) {
		host = rH;
		fromStart = bool;
		position = num;
	}
	
	@Override public final void onAnimationEnd(Animator animation) {
		SwipeController host = this.host;
		host.view.setTranslationX(0.0F);
		boolean start = fromStart;
		host.settle(position, 0.0F, start);
	}
}
