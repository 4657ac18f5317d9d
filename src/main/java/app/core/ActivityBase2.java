package app.core;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of the app's activities (premain permission screen, share receiver, service starter,
 * update-aware activities): {@link ActionBarHost} with the activity-result registration in the
 * form that the activities call it, callback first.
 */
public abstract class ActivityBase2 extends ActionBarHost {

    /** Registers a result callback for a contract and returns its launcher, before the start. */
    public final Object registerForResult(Object callback, Object contract) {
        return registerForActivityResult((ActivityResultContract) contract, (ActivityResultCallback) callback);
    }

    /** Hook for layouts that draw behind the system bars; none does by default. */
    public void applyWindowInsets() {
    }

    /** Root view of the activity content. */
    public View getContentView() {
        return findViewById(android.R.id.content);
    }
}
