package app.core;

import android.os.Bundle;

/**
 * A screen that can hand results to its host for navigation. NAVIGATE_ACTION is the request key
 * under which a "navigate to" result is sent.
 */
public interface NavigationHost {
    String NAVIGATE_ACTION = "navigation_host_navigate";

    /** Delivers a result under a request key to whoever listens for it. */
    interface Router {

        void navigate(String requestKey, Bundle result);
    }

    /** The router results go to. Hosts that are not screens have none. */
    default Router getRouter() {
        throw new UnsupportedOperationException(getClass().getName() + " has no router");
    }
}
