// Stand-in for a renamed class of Compose UI: Alignment.
package app.core;

/** Where content is placed in its box. */
public interface ContentAlignment {
}
