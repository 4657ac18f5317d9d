/*
 * Reporting sink: single messages, batches of entries, and an enabled check.
 */
package app.core;

public interface Reporter {
    void reportMessage(String message);

    void reportEntries(ReportEntry ... entries);

    boolean isEnabled();
}
