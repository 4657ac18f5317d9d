package app.core;

import android.widget.ImageView;

import java.util.function.Consumer;

/**
 * Result of starting a stream on the live view: the button, disabled while the request runs, is
 * enabled again; when the stream did not start, the live view goes back to "not streaming".
 */
public final class StreamCallback implements Consumer {
    public final ActionClickListener listener;

    public StreamCallback(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object result) {
        ImageView button = (ImageView) this.listener.view;
        if (!Boolean.TRUE.equals(result)) {
            ((RemoteDeviceVideoFragment) this.listener.target).streaming = false;
        }
        button.setEnabled(true);
    }
}
