// Stand-in for a renamed class of a bundled library: scheduled tasks by key.
package app.core;

import java.util.HashMap;

public final class TaskRegistry {
    public final HashMap tasks = new HashMap();
}
