package app.core;

/** Adds values to an extras builder before a request is sent. */
public interface ExtrasConfigurer {
    /** Called before any configurer applies its values. */
    void onPrepare(Object builder);

    /** Writes this configurer's values into the builder. */
    void applyTo(Object builder);
}
