// Stand-in for a renamed class of Compose UI: input.pointer.Node of the HitPathTracker (a node on a pointer's hit path).
package app.core;

import java.util.LinkedHashSet;

/** A node on a pointer's hit path, with the ids of the pointers that hit it. */
public abstract class HitPath {
    public final LinkedHashSet pointers = new LinkedHashSet();
}
