package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Builds a chooser over the apps that handle an intent, each target filled in by a customizer. */
public final class IntentChooser {

    private IntentChooser() {
    }

    /**
     * One target intent per app that handles the query (e.g. every mail app for a mailto: intent),
     * each passed to the customizer (which adds subject, body ...), offered in a chooser with
     * the given title.
     */
    public static Intent build(Context context, String title, Intent query, Consumer<Intent> customizer) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(query, 0);
        List<Intent> targets = new ArrayList<>();
        for (ResolveInfo handler : handlers) {
            if (handler.activityInfo == null) {
                continue;
            }
            Intent target = new Intent(query);
            target.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
            customizer.accept(target);
            targets.add(target);
        }
        if (targets.isEmpty()) {
            Intent plain = new Intent(query);
            customizer.accept(plain);
            return Intent.createChooser(plain, title);
        }
        Intent chooser = Intent.createChooser(targets.remove(0), title);
        if (!targets.isEmpty()) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[0]));
        }
        return chooser;
    }
}
