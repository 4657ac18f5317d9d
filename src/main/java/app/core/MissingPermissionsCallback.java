package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Continues the premain permission flow of {@link arpm} (kind 1) once the explanation of the
 * permissions of group 5 was dismissed. The question counts as asked from then on
 * ("remote_imm_needed_permissions_asked"), so it is shown once. The permissions still missing
 * (those collected before the explanation, then those of group 5) are requested together; with
 * none left, the main screen opens.
 */
public final class MissingPermissionsCallback implements Consumer<Object> {
    public final arpm activity;
    public final int kind;
    /** Permissions collected before the explanation. */
    public final List permissions;

    public MissingPermissionsCallback(arpm activity, int kind, List permissions) {
        this.activity = activity;
        this.kind = kind;
        this.permissions = permissions;
    }

    @Override
    public void accept(Object missing) {
        arpm activity = this.activity;
        ApiInfo helper = activity.fragmentHelper;
        helper.load();
        if (helper.preferences instanceof AppSettings) {
            AppSettings settings = (AppSettings) helper.preferences;
            ((TaggedHolder4) settings.editor).putBoolean("remote_imm_needed_permissions_asked", true);
            settings.dispatch();
        }
        ArrayList all = new ArrayList(this.permissions);
        if (missing instanceof List) {
            for (Object permission : (List) missing) {
                if (!all.contains(permission)) {
                    all.add(permission);
                }
            }
        }
        // Set before launching, so a recreation during the permission dialog does not launch
        // again.
        activity.flowDone = true;
        if (all.isEmpty()) {
            activity.openMainAndFinish();
        } else {
            activity.permissionLauncher.launch((String[]) all.toArray(new String[0]));
        }
    }
}
