// Stand-in for a renamed class of the ads SDK (play-services-ads): a native ad load request (its options).
package app.core;

public class NativeAdLoadRequest extends AdLoadRequest {
    public Object options;
}
