package app.core;

/** The companion object of {@link InitialActivity}; it holds no state. */
public final class InitialActivityCompanion {
}
