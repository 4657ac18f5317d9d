// Stand-in for the ML Kit class com.google.mlkit.vision.barcode.internal.zzh (the barcode scanner).
package com.google.mlkit.vision.barcode.internal;

import app.core.EventLogger;
import app.core.ScannerBackend;
import app.core.StatusCode;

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
}
