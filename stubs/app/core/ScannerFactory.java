// Stand-in for a renamed class of ML Kit barcode scanning: the scanner factory component (BarcodeScannerImpl's
// factory): the loader of the detector backend and the executor the scanner runs on.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ScannerFactory {

    /** Gives the detector backend for a set of barcode formats. */
    public static final class BackendLoader {
        public ScannerBackend resolve(StatusCode formats) {
            return new ScannerBackend();
        }
    }

    /** Holds the provider of the scanner's executor. */
    public static final class ExecutorHolder {
        public final Supplier<Executor> provider;

        public ExecutorHolder(Supplier<Executor> provider) {
            this.provider = provider;
        }
    }

    /** One background thread shared by the scanners. */
    private static final ExecutorService SCANNER_EXECUTOR = Executors.newSingleThreadExecutor();

    public final BackendLoader loader = new BackendLoader();
    public final ExecutorHolder executorHolder = new ExecutorHolder(() -> SCANNER_EXECUTOR);

    /** Made by {@link ComponentRegistry} on first request. */
    public ScannerFactory() {
    }
}
