package app.core;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

/**
 * Items of the context menu over a live video (the device preview's, the remote live video's): 0
 * shows or hides the controls over the video, 1 the debug rows. The choice is stored in the
 * settings under the screen's key and applied at once.
 */
public abstract class PreviewMenuToggleListener implements MenuItem.OnMenuItemClickListener {
    private final BaseFragment screen;
    private final int item;
    private final String hudKey;
    private final String debugKey;
    private final int debugRowsId;

    protected PreviewMenuToggleListener(BaseFragment screen, int item, String hudKey, String debugKey,
            int debugRowsId) {
        this.screen = screen;
        this.item = item;
        this.hudKey = hudKey;
        this.debugKey = debugKey;
        this.debugRowsId = debugRowsId;
    }

    /** Shows or hides the controls over the video. */
    protected abstract void showControls(boolean show);

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean show = !item.isChecked();
        item.setChecked(show);
        Context context = this.screen.getContext();
        if (context == null) {
            return true;
        }
        AppSettings settings = ((BaseApplication) context.getApplicationContext()).settingsStore;
        TaggedHolder4 editor = new TaggedHolder4(settings);
        editor.putBoolean(this.item == 0 ? this.hudKey : this.debugKey, show);
        editor.enqueueOrRun(null, null);
        if (this.item == 0) {
            showControls(show);
        } else if (this.screen.getView() != null) {
            this.screen.getView().findViewById(this.debugRowsId)
                    .setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}
