// Stand-in for a renamed static helper of the Kotlin stdlib: kotlin.ResultKt.throwOnFailure.
package app.core;

/** Coroutine result checks. */
public final class ResultChecks {

    private ResultChecks() {
    }

    /** Throws the exception held by a failed kotlin.Result value. */
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
