package app.core;

import android.content.Context;

import java.util.List;
import java.util.function.Consumer;

/** Requests permission groups from a screen; see PermissionHelper for the groups and the flow. */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    /** False when nothing is missing; true when the callback takes over with the missing permissions. */
    public static boolean requestIfMissing(Context context, int mode, List<Integer> groups, Consumer callback) {
        return PermissionHelper.requestPermissions(context, mode, groups, callback);
    }
}
