// Stand-in for a renamed class of Firebase (the datatransport / encoders payload): one entry of a report that its encoder writes.
package app.core;

/** One report entry; the encoder registered for this class writes it. */
public class ReportEntry {
}
