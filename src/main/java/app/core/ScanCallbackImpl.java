package app.core;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Receives the BLE scan results of a {@link BleScanManager}: the service data that a nearby phone
 * advertises ({@link BleAdvertiser#SERVICE_UUID}: a 2-byte seed, then the payload scrambled with
 * the seed's {@link PayloadCipher} keystream) is unscrambled and goes to every listener of the
 * manager, on the listener's executor. A failed scan stops the scanning with an error status.
 */
public final class ScanCallbackImpl extends ScanCallback {
    public final BleScanManager manager;

    public ScanCallbackImpl(BleScanManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        deliver(result);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            deliver(result);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        this.manager.handler.post(() -> {
            this.manager.scanning = false;
            this.manager.setMode(5);
            this.manager.postStatusAsync(5);
        });
    }

    private void deliver(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        if (record == null) {
            return;
        }
        byte[] serviceData = record.getServiceData(BleAdvertiser.SERVICE_UUID);
        if (serviceData == null || serviceData.length < 2) {
            return;
        }
        int seed = ((serviceData[0] & 255) << 8) | (serviceData[1] & 255);
        byte[] data = Arrays.copyOfRange(serviceData, 2, serviceData.length);
        PayloadCipher.forSeed(seed).apply(data);
        this.manager.handler.post(() -> {
            for (Map.Entry entry : (Set<Map.Entry>) this.manager.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new DispatchTask3(entry, 3, data));
            }
        });
    }
}
