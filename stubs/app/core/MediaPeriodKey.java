// Stand-in for a renamed class of the bundled ExoPlayer (MediaSource.MediaPeriodId).
package app.core;

import java.util.Objects;

/** Identifies a media period: its period uid, ad group/index (-1 outside ads) and window sequence. */
public final class MediaPeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public MediaPeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaPeriodKey)) {
            return false;
        }
        MediaPeriodKey other = (MediaPeriodKey) o;
        return periodUid.equals(other.periodUid) && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup && windowSequenceNumber == other.windowSequenceNumber
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }
}
