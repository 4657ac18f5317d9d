// Stand-in for a renamed interface of the ads SDK (play-services-ads): a GMSG handler (a message from the ad's JavaScript with its parameters).
package app.core;

import java.util.Map;

/** Handles one message from an ad: its parameter map and the object it came from. */
public interface MapMessageHandler {
    void handle(Map params, Object source);
}
