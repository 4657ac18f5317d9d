package app.core;

/**
 * Gets the outcome of removing a recording file: {@code first} whether it was removed,
 * {@code second} whether the app lacked the permission to. Subclasses override
 * {@link #dismiss(BooleanPair)} or {@link #onResult(BooleanPair)}.
 */
public abstract class StartCallback {
    /** The removal finished. */
    public void onResult(BooleanPair result) {
        dismiss(result);
    }

    /** Same as {@link #onResult(BooleanPair)}. */
    public void dismiss(BooleanPair result) {
    }
}
