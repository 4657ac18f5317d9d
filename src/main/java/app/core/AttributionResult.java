package app.core;

import java.util.ArrayList;

/**
 * Result of one Drive listing request: whether it succeeded, whether it failed for good (the
 * system has no cloud account any more), the entries found and the token of the next page (or
 * the raw answer).
 */
public final class AttributionResult {
    public final boolean success;
    public final boolean failed;
    public final ArrayList items;
    public final Object token;

    public AttributionResult(boolean success, boolean failed, ArrayList items, Object token) {
        this.success = success;
        this.failed = failed;
        this.items = items;
        this.token = token;
    }
}
