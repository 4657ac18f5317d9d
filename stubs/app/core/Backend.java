// Stand-in for an unattributed abstract store kept by ComponentHolder.
package app.core;

/** A store of component state. */
public abstract class Backend {
}
