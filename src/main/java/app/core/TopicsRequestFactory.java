/*
 * Builds GetTopicsRequest objects. Variant 1 builds one itself, copying shouldRecordObservation
 * from the input; any other variant uses the base builder.
 */
package app.core;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class TopicsRequestFactory extends BaseTopicsRequestBuilder {
    public final int variant;

    public TopicsRequestFactory(TopicsManager topicsManager, int i) {
        super(topicsManager);
        this.variant = i;
    }

    @Override
    public GetTopicsRequest buildTopicsRequest(TopicsRequestParams input) {
        switch (variant) {
            case 1: {
                // Fails fast on a null input before the builder is touched.
                Preconditions2.checkNotNullParameter(input, "request");
                GetTopicsRequest request = TopicsBuilders.wrapBuilder(TopicsBuilders.newBuilder()).setShouldRecordObservation(input.shouldRecordObservation).build();
                Preconditions2.checkNotNullExpressionValue(request, "Builder()\n            .s\u2026ion)\n            .build()");
                return request;
            }
            default:
                // Variant 0 and every value other than 1 take this path.
                return super.buildTopicsRequest(input);
        }
    }
}
