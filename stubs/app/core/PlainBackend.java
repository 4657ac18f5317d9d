// Stand-in for an unattributed store kept by ComponentHolder (kind 1).
package app.core;

/** The plain store. */
public final class PlainBackend extends Backend {
}
