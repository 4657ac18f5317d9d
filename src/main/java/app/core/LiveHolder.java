package app.core;

import android.widget.ImageView;

/**
 * The live view's capture button together with its fragment, kept while a photo capture or a
 * permission request of the live view is pending.
 */
public final class LiveHolder {
    public final RemoteDeviceVideoFragment fragment;
    public final ImageView button;

    public LiveHolder(RemoteDeviceVideoFragment fragment, ImageView button) {
        this.fragment = fragment;
        this.button = button;
    }
}
