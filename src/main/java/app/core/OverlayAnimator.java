package app.core;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {

	public final int mode;
	public final ActionBarOverlayLayout layout;

	public OverlayAnimator(ActionBarOverlayLayout layout, int mode) {
		this.mode = mode;
		this.layout = layout;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0:
				layout.h();
				layout.w0 = layout.d0.animate()
						.translationY(0)
						.setListener(layout.x0);
				break;

			default:
				layout.h();
				layout.w0 = layout.d0.animate()
						.translationY(-layout.d0.getHeight())
						.setListener(layout.x0);
				break;
		}
	}
}
