package app.core;

/** The Application that the manifest names: BaseApplication does all the start-up work. */
public final class MainApplication extends BaseApplication {
}
