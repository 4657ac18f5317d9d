// Stand-in for a renamed class of the ads SDK (play-services-ads): AdRequestParcel, the parcelable form of an ad request.
package app.core;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * An ad request as the ads SDK passes it between its parts. The ads SDK is not rebuilt here; this
 * only carries the values (and writes them to a parcel in declaration order).
 */
public class AdRequest extends BaseParcelable {
    public static final Parcelable.Creator<AdRequest> CREATOR = new Parcelable.Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel in) {
            return new AdRequest(
                    in.readInt(),
                    in.readLong(),
                    in.readBundle(AdRequest.class.getClassLoader()),
                    in.readInt(),
                    in.readArrayList(AdRequest.class.getClassLoader()),
                    in.readInt() != 0,
                    in.readInt(),
                    in.readInt() != 0,
                    in.readString(),
                    in.readValue(AdRequest.class.getClassLoader()),
                    in.readParcelable(Location.class.getClassLoader()),
                    in.readString(),
                    in.readBundle(AdRequest.class.getClassLoader()),
                    in.readBundle(AdRequest.class.getClassLoader()),
                    in.readArrayList(AdRequest.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readValue(AdRequest.class.getClassLoader()),
                    in.readInt(),
                    in.readString(),
                    in.readArrayList(AdRequest.class.getClassLoader()),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readLong());
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };

    public final int versionCode;
    public final long timestampMillis;
    public final Bundle extras;
    public final int gender;
    public final List keywords;
    public final boolean testDevice;
    public final int childDirectedTreatment;
    public final boolean testOverride;
    public final String publisherId;
    public final Object searchParams;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean familyFriendly;
    public final Object adInfo;
    public final int consentFlag;
    public final String maxContentRating;
    public final List neighboringUrls;
    public final int timeout;
    public final String signalsId;
    public final int format;
    public final long expirationMillis;
    /** Where the request came from and what it is, as the loaders read them; null when not set. */
    public String requestOrigin;
    public String requestSource;
    public Bundle appIdExtras;
    public Bundle preloadExtras;
    /** The request mode (2 marks a restricted request). */
    public int requestMode;
    /** Whether the request runs in test mode (set from testDevice). */
    public final boolean testMode;

    public AdRequest(int versionCode, long timestampMillis, Bundle extras, int gender, List keywords, boolean testDevice, int childDirectedTreatment, boolean testOverride, String publisherId, Object searchParams, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List categoryExclusions, String requestAgent, String requestPackage, boolean familyFriendly, Object adInfo, int consentFlag, String maxContentRating, List neighboringUrls, int timeout, String signalsId, int format, long expirationMillis) {
        this.versionCode = versionCode;
        this.timestampMillis = timestampMillis;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.testDevice = testDevice;
        this.childDirectedTreatment = childDirectedTreatment;
        this.testOverride = testOverride;
        this.publisherId = publisherId;
        this.searchParams = searchParams;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.familyFriendly = familyFriendly;
        this.adInfo = adInfo;
        this.consentFlag = consentFlag;
        this.maxContentRating = maxContentRating;
        this.neighboringUrls = neighboringUrls;
        this.timeout = timeout;
        this.signalsId = signalsId;
        this.format = format;
        this.expirationMillis = expirationMillis;
        this.testMode = testDevice;
    }

    /** True when other asks for the same ad: equal in everything but times, extras and location. */
    public final boolean isEquivalentTo(AdRequest other) {
        return other != null
                && Objects.equals(this.versionCode, other.versionCode)
                && Objects.equals(this.gender, other.gender)
                && Objects.equals(this.keywords, other.keywords)
                && Objects.equals(this.testDevice, other.testDevice)
                && Objects.equals(this.childDirectedTreatment, other.childDirectedTreatment)
                && Objects.equals(this.testOverride, other.testOverride)
                && Objects.equals(this.publisherId, other.publisherId)
                && Objects.equals(this.contentUrl, other.contentUrl)
                && Objects.equals(this.categoryExclusions, other.categoryExclusions)
                && Objects.equals(this.requestAgent, other.requestAgent)
                && Objects.equals(this.requestPackage, other.requestPackage)
                && Objects.equals(this.familyFriendly, other.familyFriendly)
                && Objects.equals(this.consentFlag, other.consentFlag)
                && Objects.equals(this.maxContentRating, other.maxContentRating)
                && Objects.equals(this.neighboringUrls, other.neighboringUrls)
                && Objects.equals(this.timeout, other.timeout)
                && Objects.equals(this.signalsId, other.signalsId)
                && Objects.equals(this.format, other.format);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeLong(this.timestampMillis);
        dest.writeBundle(this.extras);
        dest.writeInt(this.gender);
        dest.writeList(this.keywords);
        dest.writeInt(this.testDevice ? 1 : 0);
        dest.writeInt(this.childDirectedTreatment);
        dest.writeInt(this.testOverride ? 1 : 0);
        dest.writeString(this.publisherId);
        dest.writeValue(this.searchParams instanceof Parcelable ? this.searchParams : null);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.contentUrl);
        dest.writeBundle(this.networkExtras);
        dest.writeBundle(this.customTargeting);
        dest.writeList(this.categoryExclusions);
        dest.writeString(this.requestAgent);
        dest.writeString(this.requestPackage);
        dest.writeInt(this.familyFriendly ? 1 : 0);
        dest.writeValue(this.adInfo instanceof Parcelable ? this.adInfo : null);
        dest.writeInt(this.consentFlag);
        dest.writeString(this.maxContentRating);
        dest.writeList(this.neighboringUrls);
        dest.writeInt(this.timeout);
        dest.writeString(this.signalsId);
        dest.writeInt(this.format);
        dest.writeLong(this.expirationMillis);
    }
}
