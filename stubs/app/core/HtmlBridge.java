// Stand-in for a renamed class of the ads SDK (play-services-ads): passes messages from an HTML ad to its host. Not rebuilt.
package app.core;

import java.util.Map;

/** sender delivers message maps (for example "htmlLoaded") to the host. */
public final class HtmlBridge {
    public final Sender sender;

    /** Delivers one message. */
    public interface Sender {

        void send(Map message);
    }

    public HtmlBridge(Sender sender) {
        this.sender = sender;
    }
}
