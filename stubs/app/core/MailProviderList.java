// Stand-in for the provider list of a renamed Jakarta Mail for Android session (javax.mail.Session's providers
// and its logger), as filled from a providers resource.
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public final class MailProviderList {
    public final List<ProviderEntry> providers = new ArrayList<>();
    public final Logger logger = Logger.getLogger("javax.mail");

    public synchronized void add(ProviderEntry entry) {
        this.providers.add(entry);
    }
}
