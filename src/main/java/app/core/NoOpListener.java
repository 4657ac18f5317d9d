/*
 * A state listener that ignores both preview-state and surface-update callbacks.
 */
package app.core;

public final class NoOpListener implements StateListener {
	@Override
	public final void onPreviewStateChanged(InputEvent inputEvent) {
	}

	@Override
	public final void onSurfaceUpdate(KeyParamPair screenState) {
	}
}
