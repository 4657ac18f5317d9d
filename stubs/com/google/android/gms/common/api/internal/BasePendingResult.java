// Stand-in for the Play services class com.google.android.gms.common.api.internal.BasePendingResult.
package com.google.android.gms.common.api.internal;

/** Base of pending Play services results; only its per-thread strict-mode flag is used here. */
public abstract class BasePendingResult {
    /** Whether the current thread runs in strict mode; false unless set. */
    public static final ThreadLocal<Boolean> j = ThreadLocal.withInitial(() -> Boolean.FALSE);
}
