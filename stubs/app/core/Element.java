// Stand-in for a renamed class of the Kotlin stdlib / Compose: an element of a CoroutineContext or Modifier.
package app.core;

/** A single element of a composed context. */
public interface Element {
}
