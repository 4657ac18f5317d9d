package app.core;

import android.os.Bundle;

/** Receives media events as bundles (for example the "mediaUrl" of a recording to play). */
public interface MediaEventSink {
    void send(Bundle event);
}
