package app.core;

/**
 * Hands the outcome of a toggle request to its callback on the callback's executor;
 * {@link #code} says which request it was.
 */
public final class ToggleTask implements Runnable {
    public final Converter callback;
    public final Boolean result;
    public final int code;

    public ToggleTask(Converter callback, Boolean result, int code) {
        this.callback = callback;
        this.result = result;
        this.code = code;
    }

    @Override
    public void run() {
        this.callback.accept(this.result, this.code);
    }
}
