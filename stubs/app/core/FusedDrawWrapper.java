// Stand-in for a renamed class of Compose UI: draw.DrawCacheModifier.
package app.core;

/** A kind of modifier element. */
public interface FusedDrawWrapper extends ComposableFunction {
}
