package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Stand-in for the air between two phones, which Robolectric's Bluetooth shadows lack: the service
 * data of the last advertisement of the shadow LE advertiser is handed, as a scan result of another
 * phone, to every active scan of the shadow LE scanner whose filters match it.
 */
final class BleAir {
    private BleAir() {
    }

    /** Hands the last advertisement on; returns how many scans received it. */
    static int relay(BluetoothAdapter adapter) {
        AdvertiseData data = shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData();
        return data == null ? 0 : deliver(adapter, data.getServiceData());
    }

    /** Hands service data (16-bit service UUIDs) to the active scans as one advertisement. */
    static int deliver(BluetoothAdapter adapter, Map<ParcelUuid, byte[]> serviceData) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (Map.Entry<ParcelUuid, byte[]> e : serviceData.entrySet()) {
            int uuid16 = (int) (e.getKey().getUuid().getMostSignificantBits() >>> 32) & 0xFFFF;
            bytes.write(3 + e.getValue().length);
            bytes.write(0x16); // AD type: service data, 16-bit UUID
            bytes.write(uuid16 & 0xFF);
            bytes.write(uuid16 >> 8);
            bytes.write(e.getValue(), 0, e.getValue().length);
        }
        ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(bytes.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
        int delivered = 0;
        for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter.getBluetoothLeScanner()).getActiveScans()) {
            boolean matches = scan.scanFilters() == null || scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters() == null ? List.<ScanFilter>of() : scan.scanFilters()) {
                // A filter on a service data UUID without data bytes matches any data for it.
                matches |= filter.getServiceDataUuid() != null && filter.getServiceData() == null
                        ? result.getScanRecord().getServiceData(filter.getServiceDataUuid()) != null
                        : filter.matches(result);
            }
            if (matches && scan.scanCallback() != null) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                delivered++;
            }
        }
        return delivered;
    }

}
