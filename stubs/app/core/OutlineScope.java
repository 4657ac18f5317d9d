// Stand-in for a renamed class of Compose UI: the scope the outline of a shape is computed in (no members are read).
package app.core;

/** The scope of an outline computation. */
public class OutlineScope {
}
