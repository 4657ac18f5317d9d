package app.core;

/** Told when an item of the navigation drawer is selected (the app's BaseActivity). */
public interface NavItemListener {
}
