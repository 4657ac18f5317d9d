package app.core;

/**
 * Listener of the device orientation reader of {@link RemoteDeviceVideoFragment}: each change
 * turns the controls and statistics views to the new rotation.
 */
public final class RotationChangeListener implements ValueListener, ReaderListener {
    public final RemoteDeviceVideoFragment fragment;

    public RotationChangeListener(RemoteDeviceVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int event) {
        RemoteDeviceVideoFragment.applyViewRotation(this.fragment);
    }
}
