package app.core;

/**
 * Declares no behaviour of its own: every Callback method it exposes does nothing (onResult is
 * an empty body here, since Callback gives it no default).
 */
public final class EmptyCallback implements Callback {
    @Override
    public void onResult(Event result) {
    }
}
