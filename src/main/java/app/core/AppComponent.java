package app.core;

/** Marks the application object of the app (the one that owns the settings store). */
public interface AppComponent {
}
