// Stand-in for a renamed class of Compose foundation: a content block / listener captured by a remembered effect.
package app.core;

/** A block of content run by an effect. */
public interface ComposeContent extends ComposeOwner {
}
