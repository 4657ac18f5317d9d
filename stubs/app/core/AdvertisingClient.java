// Stand-in for a renamed class of Play services ads-identifier: AdvertisingIdClient. Not rebuilt here: it reports
// no advertising id and limited ad tracking.
package app.core;

import java.io.IOException;

/** Gives the advertising id information; this copy has none to give. */
public class AdvertisingClient {
    public AdIdRequest fetchInfo() throws IOException {
        return new AdIdRequest(null, true);
    }
}
