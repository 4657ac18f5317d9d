package app.core;

import android.content.Context;
import android.os.Build;

/**
 * Settings editor of the home screen's permission prompts, over the application settings of the
 * given helper: values are put on {@link #target} and written by {@link #dispatch()}. It also
 * answers whether Android may pause the app when unused ({@link #isOpen()}).
 */
public final class SetOfferCallback {
    public final ApiInfo info;
    /** The pending edits (a settings editor over the application settings). */
    public final Object target;

    public SetOfferCallback(ApiInfo info) {
        this.info = info;
        info.load();
        this.target = new TaggedHolder4((AppSettings) info.preferences);
    }

    /** Writes the values put on {@link #target}. */
    public void dispatch() {
        ((TaggedHolder4) this.target).enqueueOrRun(() -> { }, Runnable::run);
    }

    /**
     * True while the "pause app activity if unused" restriction applies to this app, so the user
     * should be asked to turn it off. Before Android 11 there is no such restriction.
     */
    public boolean isOpen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        Context context = (Context) this.info.context;
        return !context.getPackageManager().isAutoRevokeWhitelisted();
    }
}
