// Stand-in for a renamed class of kotlinx-coroutines (CompletedContinuation): the stored result of a resumed continuation.
package app.core;

/** A continuation state after resume: the result and the token of an idempotent resume, if any. */
public final class CompletedRecord {
    public final Object result;
    public final Object resumeToken;
    public final Throwable cancelCause;

    public CompletedRecord(Object result, Object resumeToken, Throwable cancelCause) {
        this.result = result;
        this.resumeToken = resumeToken;
        this.cancelCause = cancelCause;
    }
}
