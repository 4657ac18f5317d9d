// Stand-in for R8-merged static helpers of the Kotlin stdlib (kotlin.ResultKt.throwOnFailure) and the Play Billing library (a fixed success result).
package app.core;

/** Coroutine result checks and a billing connection result. */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Throws the exception held by a failed kotlin.Result value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A success result carrying the given code (no error, no message). */
    public static ApiResult successWithCode(int code) {
        return new ApiResult(false, code, "", 0);
    }
}
