package app.core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of a permission request of the device preview (kind 9). The preview checks its
 * permissions again when it resumes, so the result itself needs no handling; it is kept in
 * {@link #lastResult}.
 */
public class ActivityContract implements ActivityResultCallback<Object> {
    public final int kind;
    public Object lastResult;

    public ActivityContract(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        this.lastResult = result;
    }
}
