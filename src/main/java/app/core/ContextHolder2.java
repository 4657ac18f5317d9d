/*
 * Holds a Context, given at construction, in one final field.
 */
package app.core;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
