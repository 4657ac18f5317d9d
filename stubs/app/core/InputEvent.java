// Stand-in for a renamed class of the ads SDK (play-services-ads): the request information a server response is parsed against.
package app.core;

import android.os.Bundle;

/** Request information: client and key ids, server address, session token and extras. */
public class InputEvent {
    public String clientId;
    public String apiKey;
    public String serverUrl;
    public String sessionToken;
    public Bundle extras;
}
