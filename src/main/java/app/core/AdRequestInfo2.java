/*
 * Holds one ad request's settings as final fields, all copied from an AdRequestInfoBuilder in the
 * constructor. The constructor rebuilds the AdRequest so that its test override is the OR of the
 * request's flag and the builder's flag. When no response was given, it falls back to the response
 * carried by the builder's native options, and it supplies default native options only when asset
 * names are present. Two helpers read the finished fields. One resolves a banner-render-delay
 * listener from whichever binder is available, preferring the app-event parcel over the renderer.
 * The other checks the ad unit id against a configured pattern.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

public final class AdRequestInfo2 {
    /**
     * Copy of the builder's request with the merged test override and a converted timeout; the
     * request field below refers to this same object.
     */
    public final AdRequest requestParams;
    public final AdResponseParcel adResponse;
    public final AdRequestSettings requestInfo;
    public final String adUnitId;
    public final AdConfig adConfig;
    public final AdLayout videoOptions;
    public final SettingsData nativeAdOptions;
    public final boolean shouldDelay;
    public final boolean testMode;
    public final ArrayList assetNames;
    public final ArrayList templateIds;
    public final AppEventParcel binderHolder;
    public final Bundle extras;
    public final AdRequestInfo3 signalsHolder;
    public final boolean sdkPreference;
    public final AdRenderer renderer;
    public final AppInfo appInfo;
    public final PublisherSettings publisherSettings;
    public final AdListener adListener;
    public final int requestFlags;
    /** The request and its app-event listener under the names the loaders read them by. */
    public final AdRequest request;
    public final AdRequestInfo3 nativeOptions;

    public AdRequestInfo2(AdRequestInfoBuilder builder) {
        this.requestInfo = builder.requestInfo;
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
        AdRequest request = builder.request;
        // Test mode is on if either side asks for it; for example, a request flag of false and a
        // builder flag of true give true in the copy.
        boolean testOverride = request.testOverride || builder.testOverride;
        // Every field is passed through in order, except the merged test override and the timeout,
        // which ParcelFieldCodec.toInt turns into an int.
        this.requestParams = new AdRequest(
                request.versionCode,
                request.timestampMillis,
                request.extras,
                request.gender,
                request.keywords,
                request.testDevice,
                request.childDirectedTreatment,
                testOverride,
                request.publisherId,
                request.searchParams,
                request.location,
                request.contentUrl,
                request.networkExtras,
                request.customTargeting,
                request.categoryExclusions,
                request.requestAgent,
                request.requestPackage,
                request.familyFriendly,
                request.adInfo,
                request.consentFlag,
                request.maxContentRating,
                request.neighboringUrls,
                ParcelFieldCodec.toInt(request.timeout),
                request.signalsId,
                request.format,
                request.expirationMillis);

        // With no response on the builder, the options held by the builder's native ad options are
        // used instead; with neither, adResponse stays null.
        AdResponseParcel response = builder.adResponse;
        if (response == null) {
            SettingsData nativeOptions = builder.nativeAdOptions;
            response = nativeOptions != null ? nativeOptions.options : null;
        }
        this.adResponse = response;

        this.assetNames = builder.assetNames;
        this.templateIds = builder.templateIds;
        // Native options exist only when asset names were given. Null asset names give null here
        // even if the builder had options. Non-null names with no builder options get a default
        // SettingsData.
        SettingsData nativeOptions = null;
        if (assetNames != null) {
            nativeOptions = builder.nativeAdOptions;
            if (nativeOptions == null) {
                nativeOptions = new SettingsData(new SettingsDataBuilder(new SettingsDataBuilder()));
            }
        }
        this.nativeAdOptions = nativeOptions;

        this.videoOptions = builder.videoOptions;
        this.requestFlags = builder.requestFlags;
        this.renderer = builder.renderer;
        this.binderHolder = builder.binderHolder;
        this.signalsHolder = builder.signalsHolder;
        this.appInfo = builder.appInfo;
        this.publisherSettings = new PublisherSettings(builder.publisherSettings);
        this.testMode = builder.testMode;
        this.shouldDelay = builder.shouldDelay;
        this.adConfig = builder.adConfig;
        this.sdkPreference = builder.sdkPreference;
        this.extras = builder.extras;
        // These aliases are assigned last so they point at the finished objects; nativeOptions is
        // the same object as signalsHolder.
        this.request = this.requestParams;
        this.nativeOptions = this.signalsHolder;
    }

    /**
     * Returns null when neither source exists or when the chosen source has no binder, and the
     * app-event parcel wins when both exist. queryLocalInterface returns the listener directly
     * when the binder's object lives in this process; otherwise the binder is wrapped in a
     * ServiceBinderProxy2 for calls across the binder.
     */
    public final BannerRenderDelayListener getShouldDelayBannerRenderingListener() {
        AdRenderer renderer = this.renderer;
        AppEventParcel binderHolder = this.binderHolder;
        if (binderHolder == null && renderer == null) {
            return null;
        } else if (binderHolder != null) {
            IBinder binder = binderHolder.listenerBinder;
            if (binder == null) {
                return null;
            } else {
                int marker = BannerRenderDelayListenerStub.marker;
                String descriptor = "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener";
                IInterface localInterface = binder.queryLocalInterface(descriptor);
                if (localInterface instanceof BannerRenderDelayListener) {
                    return (BannerRenderDelayListener)localInterface;
                } else {
                    BannerRenderDelayListener proxy = new ServiceBinderProxy2(binder, descriptor, 5);
                    return proxy;
                }
            }
        } else {
            IBinder binder = renderer.listenerBinder;
            if (binder == null) {
                return null;
            } else {
                int marker = BannerRenderDelayListenerStub.marker;
                String descriptor = "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener";
                IInterface localInterface = binder.queryLocalInterface(descriptor);
                if (localInterface instanceof BannerRenderDelayListener) {
                    return (BannerRenderDelayListener)localInterface;
                } else {
                    BannerRenderDelayListener proxy = new ServiceBinderProxy2(binder, descriptor, 5);
                    return proxy;
                }
            }
        }
    }

    /**
     * Reads the pattern stored under bannerAdUnitPattern in the shared FlagRegistry and tests it
     * as a regular expression; String.matches requires the whole ad unit id to match, not just a
     * substring.
     */
    public final boolean matchesBannerPattern() {
        ConfigFlag key = ConfigKeys.bannerAdUnitPattern;
        String pattern = (String)FlagRegistry.instance.values.get(key);
        return this.adUnitId.matches(pattern);
    }
}
