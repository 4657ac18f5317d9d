// Stand-in for a renamed class of Compose: the owner object a remembered effect lambda captures (a function or content block).
package app.core;

/** What a remembered executor runs for. */
public interface ComposeOwner {
}
