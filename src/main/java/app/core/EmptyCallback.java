package app.core;

/**
 * Declares no members, so every Callback method it exposes is a default.
 */
public final class EmptyCallback implements Callback {}
