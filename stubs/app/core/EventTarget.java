// Stand-in for a renamed interface of the ads SDK (play-services-ads): an ad view that events can be sent to.
package app.core;

import android.content.Context;

import java.util.Map;

/** An ad view: its context, the SDK version it runs and a way to send it a named event. */
public interface EventTarget {
    Context getContext();

    VersionInfo getVersionInfo();

    void sendEvent(String event, Map params);
}
