// Stand-in for a renamed class of the Kotlin stdlib: kotlin.NoWhenBranchMatchedException.
package app.core;

/** Thrown when a when-expression meets a value none of its branches covers. */
public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException(int unused) {
        super();
    }
}
