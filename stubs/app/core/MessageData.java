// Stand-in for a renamed class of the ads SDK's viewability measurement (OMID): the data of an ad session start (its verification values).
package app.core;

import java.util.HashMap;

/** The values a session starts with (a HashMap). */
public class MessageData {
    public final Object values = new HashMap();
}
