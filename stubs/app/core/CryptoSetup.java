// Stand-in for a renamed static helper of Tink (tink-android): the one-time setup run before key templates are built.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Tink's one-time setup. */
public final class CryptoSetup {

    private static final AtomicBoolean initialized = new AtomicBoolean();

    private CryptoSetup() {
    }

    /** Runs the setup once per process; this copy has no registries to fill, so it only records it. */
    public static void ensureInitialized() {
        initialized.set(true);
    }
}
