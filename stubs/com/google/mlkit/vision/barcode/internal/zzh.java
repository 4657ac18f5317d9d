// Stand-in for the ML Kit class com.google.mlkit.vision.barcode.internal.zzh (the barcode scanner).
package com.google.mlkit.vision.barcode.internal;

import android.media.Image;

import app.core.EventLogger;
import app.core.ScannerBackend;
import app.core.StatusCode;
import app.core.ValueWrapper;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A barcode scanner: its format options, the detector backend that decodes, and the executor it runs on. */
public class zzh {
    public final StatusCode options;
    public final ScannerBackend backend;
    public final Executor executor;
    public final EventLogger logger;

    public zzh(StatusCode options, ScannerBackend backend, Executor executor, EventLogger logger) {
        this.options = options;
        this.backend = backend;
        this.executor = executor;
        this.logger = logger;
    }

    /**
     * Looks for barcodes in a camera image on the scanner's executor (BarcodeScanner.process); the
     * task completes with the list of {@link Barcode}s found. The image stays open.
     */
    public ValueWrapper process(Image image) {
        ValueWrapper task = new ValueWrapper();
        this.executor.execute(() -> {
            try {
                List<Barcode> barcodes = new ArrayList<>();
                for (String value : this.backend.detect(image, this.options.code)) {
                    barcodes.add(new Barcode(Barcode.FORMAT_QR_CODE, value));
                }
                task.setResult(barcodes);
            } catch (RuntimeException e) {
                task.setException(e);
            }
        });
        return task;
    }
}
