// Stand-in for a renamed class of the ML Kit / datatransport log payload: the source of an event record.
package app.core;

/** A value of an event record; the callers only store it. */
public class RecordSource {
}
