// Stand-in for an unattributed source object attached to ExceptionWithSource (no members are read).
package app.core;

/** Where an exception came from. */
public interface ExceptionSource {
}
