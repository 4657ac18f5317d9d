/*
 * Static long arithmetic helpers: overflow-checked addition, saturating multiplication, division
 * with a chosen RoundingMode and a binary greatest common divisor. A fifth method, claimTask, gets
 * a ResumeTask for a continuation. claimTask uses compare-and-set on the continuation's state
 * field so that only one caller can move a parked task to the CLAIMED marker. The arithmetic
 * methods keep no state.
 */
package app.core;

import java.math.RoundingMode;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LongArithmetic {
    public static long checkedAdd(long a, long b) {
        long sum = a + b;
        // Overflow is only possible when a and b share a sign and the sum's sign differs from it;
        // for example, MAX_VALUE + 1 wraps negative and throws.
        if (((a ^ b) < 0) | ((a ^ sum) >= 0)) {
            return sum;
        }
        StringBuilder sb = new StringBuilder("overflow: checkedAdd(");
        sb.append(a);
        sb.append(", ");
        sb.append(b);
        sb.append(")");
        throw new ArithmeticException(sb.toString());
    }

    /**
     * Continuations that are not reusable always get a fresh ResumeTask of kind 1; reusable ones
     * get their parked task back when possible, or a fresh task of kind 2.
     */
    public static final ResumeTask claimTask(Continuation continuation) {
        if (!(continuation instanceof ReusableContinuation)) {
            return new ResumeTask(1, continuation);
        }
        ReusableContinuation reusable = (ReusableContinuation) continuation;
        ResumeTask result;
        ResumeTask claimed;
        claimLoop:
        while (true) {
            AtomicReferenceFieldUpdater stateUpdater = ReusableContinuation.STATE_UPDATER;
            Object state = stateUpdater.get(reusable);
            MarkerSymbol claimedMarker = ReuseMarkers.CLAIMED;
            result = null;
            // An empty state is marked CLAIMED with a plain set, and nothing is taken over, which
            // leads to a fresh kind-2 task.
            if (state == null) {
                stateUpdater.set(reusable, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof ResumeTask) {
                // Retries the CAS while the state still holds the same task; once it changes, the
                // outer loop reads the state again from the start.
                do {
                    if (stateUpdater.compareAndSet(reusable, state, claimedMarker)) {
                        claimed = (ResumeTask) state;
                        break claimLoop;
                    }
                } while (stateUpdater.get(reusable) == state);
                continue;
            }
            // an already claimed or failed state is spun on until it changes
            if (state != claimedMarker && !(state instanceof Throwable)) {
                // Any state other than null, a ResumeTask, CLAIMED or a Throwable breaks the state
                // rules, and the method fails rather than guess.
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater taskState = ResumeTask.STATE_UPDATER;
            Object state = taskState.get(claimed);
            // A task that has already completed with a resume token cannot be used again, so it is
            // released and a fresh kind-2 task is made instead.
            if (state instanceof CompletedRecord && ((CompletedRecord) state).resumeToken != null) {
                claimed.release();
            } else {
                // Resets the claimed task's decision and state before it is reused, so it starts
                // like a new task.
                ResumeTask.DECISION_UPDATER.set(claimed, 536870911);
                taskState.set(claimed, ActiveMarker.INSTANCE);
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }
        return new ResumeTask(2, continuation);
    }

    public static long saturatedMultiply(long a, long b) {
        // Counts the redundant sign bits of a; for example, a = 3 gives 62 + 0.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int zerosB = Long.numberOfLeadingZeros(b);
        int onesB = Long.numberOfLeadingZeros(~b);
        // A total above 65 means the product fits; for example, 3 × 5 gives 62 + 61 + 0 = 123,
        // which returns 15.
        if (leadingZeros + zerosB + onesB > 65) {

            return a * b;
        }
        long signBit = (a ^ b) >>> 63;
        // A total below 64 always overflows; for example, 2^32 × 2^32 gives 31 + 0 + 31 + 0 = 62
        // and returns MAX_VALUE. MIN_VALUE times a negative number is also caught here.
        boolean overflow32 = (leadingZeros + zerosB + onesB < 64) | ((b == Long.MIN_VALUE) & (a < 0L));
        // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one
        long limit = signBit + Long.MAX_VALUE;
        if (overflow32) {
            return limit;
        }
        long product = a * b;

        // In the narrow band of 64–65 only a division check can tell whether the product wrapped.
        if ((a != 0L) && ((product / a) != b)) {
            return limit;
        }
        return product;
    }

    public static long divideRounded(long a, long b, RoundingMode mode) {
        // Throws NullPointerException at once for a null mode; a zero b throws ArithmeticException
        // on the next line.
        mode.getClass();
        // Java division truncates toward zero, so every mode starts from the truncated quotient
        // and the remainder, which has the same sign as a.
        long quotient = a / b;
        long remainder = a - (b * quotient);
        if (remainder != 0) {
            // +1 or -1, the direction away from zero of the exact quotient
            int sign = (int) ((a ^ b) >> 63) | 1;
            switch (mode) {
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    long abs = Math.abs(remainder);
                    // Works out 2|r| − |b| without overflow: 0 is an exact half, a positive value
                    // is more than half. For 7 / 2: r = 1 and |b| = 2 give 0.
                    long cmpHalf = abs - (Math.abs(b) - abs);
                    // At a tie, HALF_UP rounds away from zero and HALF_EVEN does so only when the
                    // quotient is odd: 7 / 2 gives 4 under both and 3 under HALF_DOWN.
                    if (cmpHalf == 0
                            ? mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (quotient & 1) != 0
                            : cmpHalf > 0) {
                        break;
                    }
                    return quotient;
                // Reached only for an inexact division, so the check is given false.
                case UNNECESSARY:
                    MathChecks.checkRoundingUnnecessary(false);
                    return quotient;
                case FLOOR:
                    // For −7 / 2 the quotient is −3 and sign is −1, so FLOOR returns −4 and
                    // CEILING keeps −3.
                    if (sign < 0) {
                        break;
                    }
                    return quotient;
                case CEILING:
                    if (sign > 0) {
                        break;
                    }
                    return quotient;
                case DOWN:
                    return quotient;
                case UP:
                    break;
                default:
                    throw new AssertionError();
            }
            return quotient + sign;
        }
        return quotient;
    }

    public static long gcd(long a, long b) {
        // Both inputs must be non-negative; if one is zero, the other is returned, so gcd(0, 0) is
        // 0.
        MathChecks.checkNonNegative(a, "");
        MathChecks.checkNonNegative(b, "");
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        // The common power of two is set aside and both values made odd; for gcd(12, 18), x = 3
        // with 2 zeros and y = 9 with 1 zero.
        int zerosA = Long.numberOfTrailingZeros(a);
        long value = b;
        long x = a >> zerosA;
        int zerosB = Long.numberOfTrailingZeros(value);

        long y = value >> zerosB;
        // binary GCD: the larger value is replaced by the difference with its trailing zeros removed
        while (x != y) {

            // Without a branch, y becomes min(x, y) and x becomes |x − y| with its trailing zeros
            // removed. For 3 and 9: y becomes 3, x becomes 6 >> 1 = 3, and the loop ends.
            long delta = x - y;
            long signMask = delta >> 63;
            long minDelta = delta & signMask;
            y += minDelta;
            x = (delta - minDelta - minDelta) >> Long.numberOfTrailingZeros(delta - minDelta - minDelta);

        }
        // Restores the smaller shared power of two: 3 << 1 gives 6 for gcd(12, 18).
        return x << Math.min(zerosA, zerosB);
    }
}
