// Stand-in for renamed static helpers of AndroidX privacy-sandbox ads (TopicsManagerImplCommon): GetTopicsRequest builders.
package app.core;

import android.adservices.topics.GetTopicsRequest;

/** Builders of topics requests. */
public final class TopicsBuilders {

    private TopicsBuilders() {
    }

    public static GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /** The builder, ready for the request options. */
    public static GetTopicsRequest.Builder wrapBuilder(GetTopicsRequest.Builder builder) {
        return builder;
    }
}
