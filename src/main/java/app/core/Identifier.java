/*
 * Holds one SessionInfo, fixed at construction, as its key.
 */
package app.core;

public final class Identifier {
    public final SessionInfo key;

    public Identifier(SessionInfo sessionInfo) {
        Intrinsics.f(sessionInfo, "");
        this.key = sessionInfo;
    }
}
