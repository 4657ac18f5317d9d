// Stand-in for a renamed class of the ads SDK's viewability measurement (OMID): the registry of live ad sessions.
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** The ad sessions that are told about device state changes. */
public class CallbackRegistry {
    public static final CallbackRegistry shared = new CallbackRegistry();

    public final Collection sessions = new ArrayList();
}
