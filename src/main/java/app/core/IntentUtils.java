package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

/** Builds choosers over the apps that can open an intent (see {@link IntentChooser}). */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** A chooser (with the title, which may be null) over the apps handling the intent, each target filled in by the customizer. */
    public static Intent resolve(Context context, String title, Intent intent, Consumer<Intent> customizer) {
        return IntentChooser.build(context, title, intent, customizer);
    }
}
