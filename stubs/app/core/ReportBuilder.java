// Stand-in for a renamed class of protobuf-javalite: the GeneratedMessageLite.Builder of the Safe Browsing client report.
package app.core;

/** Builder of ClientReport; adds nothing to Builder. */
public class ReportBuilder extends Builder {
    public ReportBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
