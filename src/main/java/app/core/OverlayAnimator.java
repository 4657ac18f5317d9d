package app.core;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import enstone.camg.app.R;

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
				// Setting the current offset again stops a running hide/show animation first.
				layout.setActionBarHideOffset(layout.getActionBarHideOffset());
				layout.findViewById(R.id.action_bar_container).animate()
						.translationY(0)
						.setListener(null);
				break;

			default:
				layout.setActionBarHideOffset(layout.getActionBarHideOffset());
				layout.findViewById(R.id.action_bar_container).animate()
						.translationY(-layout.findViewById(R.id.action_bar_container).getHeight())
						.setListener(null);
				break;
		}
	}
}
