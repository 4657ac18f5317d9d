package app.core;

import android.bluetooth.le.ScanSettings;

/** BLE scan settings that exist from API 23 on; the caller checks the API level. */
public final class Api23Impl {

    private Api23Impl() {
    }

    /** Reports every advertisement that matches, not only the first and lost ones. */
    public static void applyCallbackType(ScanSettings.Builder builder) {
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }

    /** Matches even weak signals with few sightings, so nearby devices are found quickly. */
    public static void applyMatchMode(ScanSettings.Builder builder) {
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
    }

    /** Matches as many advertisements per filter as the hardware allows. */
    public static void applyNumOfMatches(ScanSettings.Builder builder) {
        builder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
    }
}
