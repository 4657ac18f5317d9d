package app.core;

/**
 * Listener of the device orientation reader of {@link DevicePreviewFragment}: each change turns
 * the controls and the fps label to the new rotation.
 */
public final class PreviewRotationListener implements ValueListener, ReaderListener {
    public final DevicePreviewFragment fragment;

    public PreviewRotationListener(DevicePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int event) {
        DevicePreviewFragment.rotateViews(this.fragment);
    }
}
