// Stand-in for a renamed class of the bundled libraries: the source a merged settings holder is made from.
package app.core;

/** A settings source; the callers only pass it on. */
public class Rd1 {
}
