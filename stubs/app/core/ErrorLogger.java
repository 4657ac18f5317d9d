// Stand-in for a renamed static helper of ExoPlayer (AsynchronousMediaCodecBufferEnqueuer.setPendingRuntimeException).
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Keeps the first error of the codec thread until the caller's thread checks for it. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /** Stores the error unless an earlier one is still pending. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void report(AtomicReference pending, RuntimeException error) {
        pending.compareAndSet(null, error);
    }
}
cat > stubs/app/core/StringUtils.java <<'EOF'
// Stand-in for a renamed static helper of a bundled library: makes a random token of the given length.
package app.core;

import java.security.SecureRandom;

/** Random tokens. */
public final class StringUtils {

    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    /** A random token of letters and digits. */
    public static String generateToken(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }
}
