// Stand-in for a renamed class of androidx privacysandbox ads-adservices: TopicsManagerImplCommon (turns a
// topics request into the platform GetTopicsRequest).
package app.core;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

/** Builds the platform topics request for the topics manager it wraps. */
public class BaseTopicsRequestBuilder {
    public final TopicsManager topicsManager;

    public BaseTopicsRequestBuilder(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /** The platform request naming the calling SDK. */
    public GetTopicsRequest buildTopicsRequest(TopicsRequestParams input) {
        return new GetTopicsRequest.Builder().setAdsSdkName(input.adsSdkName).build();
    }
}
