package app.core;

/** Keys of the fragment arguments and results passed between the login screens. */
public final class ArgKeys {

    /** The system type chosen at login: "device" or "remote". */
    public static final String SYSTEM_TYPE_KEY = "systemType";

    private ArgKeys() {
    }
}
