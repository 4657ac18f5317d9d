// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AdCloseListener;
import app.core.AdWebView;
import app.core.OverlayListener;
import app.core.OverlayParameters;
import app.core.OverlayView;
import app.core.ParcelableIntentRequest;
import app.core.SdkVersionInfo;
import app.core.VersionInfo;

/**
 * What an ad overlay activity shows: either an intent to open, or an ad web view with its
 * listeners and display settings. Only the plain values cross a parcel; the live objects stay in
 * the process that made the parcel.
 */
public class AdOverlayInfoParcel implements Parcelable {
    public final ParcelableIntentRequest intentRequest;
    public final OverlayListener listener;
    public final Object adView;
    public final int orientation;
    public final Object versionInfo;
    public final String overlayText;
    public final OverlayParameters parameters;
    public final String secondaryValue;
    public final String primaryValue;
    public final String adUnitId;
    public final Object callback;
    public final AdCloseListener closeListener;
    public final String tag;

    /** An overlay that opens an intent. */
    public AdOverlayInfoParcel(ParcelableIntentRequest intentRequest, OverlayListener listener, OverlayView view,
            AdCloseListener closeListener, VersionInfo versionInfo, String overlayText, String adUnitId, String tag) {
        this(intentRequest, listener, view, -1, versionInfo, overlayText, null, null, null, adUnitId, null,
                closeListener, tag);
    }

    /** An overlay that shows an ad web view. */
    public AdOverlayInfoParcel(OverlayListener listener, AdWebView webView, int orientation, SdkVersionInfo versionInfo,
            String overlayText, OverlayParameters parameters, String secondaryValue, String primaryValue,
            String adUnitId, Object callback, AdCloseListener closeListener, String tag) {
        this(null, listener, webView, orientation, versionInfo, overlayText, parameters, secondaryValue,
                primaryValue, adUnitId, callback, closeListener, tag);
    }

    private AdOverlayInfoParcel(ParcelableIntentRequest intentRequest, OverlayListener listener, Object adView,
            int orientation, Object versionInfo, String overlayText, OverlayParameters parameters,
            String secondaryValue, String primaryValue, String adUnitId, Object callback,
            AdCloseListener closeListener, String tag) {
        this.intentRequest = intentRequest;
        this.listener = listener;
        this.adView = adView;
        this.orientation = orientation;
        this.versionInfo = versionInfo;
        this.overlayText = overlayText;
        this.parameters = parameters;
        this.secondaryValue = secondaryValue;
        this.primaryValue = primaryValue;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.closeListener = closeListener;
        this.tag = tag;
    }

    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new Parcelable.Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel in) {
            int orientation = in.readInt();
            String overlayText = in.readString();
            String secondaryValue = in.readString();
            String primaryValue = in.readString();
            String adUnitId = in.readString();
            String tag = in.readString();
            return new AdOverlayInfoParcel(null, null, null, orientation, null, overlayText, null, secondaryValue,
                    primaryValue, adUnitId, null, null, tag);
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(orientation);
        out.writeString(overlayText);
        out.writeString(secondaryValue);
        out.writeString(primaryValue);
        out.writeString(adUnitId);
        out.writeString(tag);
    }
}
