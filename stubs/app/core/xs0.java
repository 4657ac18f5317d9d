// Stand-in for a renamed class of the bundled libraries: one value of a merged settings holder's pair.
package app.core;

/** A value; the callers only pass it on. */
public class xs0 {
}
