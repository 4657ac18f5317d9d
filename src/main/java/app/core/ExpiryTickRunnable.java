package app.core;

/**
 * One tick of the QR code's expiry countdown (kind 1): posted a second after the viewer showed
 * {@code remaining} seconds, it shows one second less. At 0 the viewer asks for a new code.
 */
public final class ExpiryTickRunnable implements Runnable {
    public final QrCodeViewerFragment fragment;
    /** Seconds that were left when this tick was posted. */
    public final long remaining;
    public final int kind;

    public ExpiryTickRunnable(QrCodeViewerFragment fragment, long remaining, int kind) {
        this.fragment = fragment;
        this.remaining = remaining;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.fragment.showExpiry(this.remaining - 1L);
    }
}
