// Stand-in for a renamed class of the ads SDK (play-services-ads): the builder of an ad request's information
// (AdRequestInfo2 takes a snapshot of these fields).
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/** The values an ad request's information is built from. */
public class AdRequestInfoBuilder {
    public AdRequest request;
    public AdRequestSettings requestInfo;
    public String adUnitId;
    public AdListener adListener;
    public boolean testOverride;
    public AdResponseParcel adResponse;
    public SettingsData nativeAdOptions;
    public ArrayList assetNames;
    public ArrayList templateIds;
    public AdLayout videoOptions;
    public int requestFlags;
    public AdRenderer renderer;
    public AppEventParcel binderHolder;
    public AdRequestInfo3 signalsHolder;
    public AppInfo appInfo;
    public PublisherSettings publisherSettings = new PublisherSettings();
    public boolean testMode;
    public boolean shouldDelay;
    public AdConfig adConfig;
    public boolean sdkPreference;
    public Bundle extras = new Bundle();

    public AdRequestInfo2 build() {
        return new AdRequestInfo2(this);
    }
}
