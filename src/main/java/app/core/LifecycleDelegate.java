/*
 * Lifecycle wrapper that forwards visibility, resume, destroy and start events to an optional
 * inner lifecycle, then adds work on the host side. On a visibility change it records a timing
 * event and sends "onhide" carrying the config version, whatever the value of v. On destroy it
 * closes the host; pause and detach do nothing.
 */
package app.core;

import java.util.HashMap;

public final class LifecycleDelegate implements Lifecycle {
    public final BridgeHost host;
    public final Lifecycle delegate;

    public LifecycleDelegate(BridgeHost host, Lifecycle delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onVisibilityChanged(int v) {
        Lifecycle delegate = this.delegate;
        if (delegate != null) {
            delegate.onVisibilityChanged(v);
        }
        BridgeHost host = this.host;
        BridgeContext context = host.context;
        AdTimingRecorder recorder = (AdTimingRecorder) context.timingHolder.recorder;
        Logger2.recordEvent(recorder, context.event, new String[] {"aeh2"});
        // Capacity 1 fits the single version entry.
        HashMap params = new HashMap(1);
        params.put("version", context.config.version);
        context.sendEvent("onhide", params);
    }

    @Override
    public final void onResume() {
        Lifecycle delegate = this.delegate;
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        Lifecycle delegate = this.delegate;
        if (delegate != null) {
            delegate.onDestroy();
        }
        // The host is closed only after the inner onDestroy has run.
        this.host.close();
    }

    @Override
    public final void onStart() {
        Lifecycle delegate = this.delegate;
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public final void onDetach() {}
}
