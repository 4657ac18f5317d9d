package app.core;

/** Listener that is told when the state it watches has changed. */
public abstract class BaseListener {
    public abstract void onChanged();
}
