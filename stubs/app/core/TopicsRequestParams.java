// Stand-in for a renamed class of androidx privacysandbox ads-adservices: GetTopicsRequest (the library's own request form).
package app.core;

/** Which SDK asks for topics and whether the call should be recorded as an observation. */
public final class TopicsRequestParams {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequestParams(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
