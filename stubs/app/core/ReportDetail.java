// Stand-in for a renamed class of Firebase (the datatransport / encoders payload): a report detail that its encoder writes.
package app.core;

/** One report detail; the encoder registered for this class writes it. */
public class ReportDetail {
}
