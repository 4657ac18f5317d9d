/*
 * Abstract holder of the int constant ZERO, assigned 0 when the class initializes.
 */
package app.core;

public abstract class Constants {
    public static final int ZERO;

    public Constants() {
    }

    static {
        ZERO = 0;
        // Forces SharedDefaults to initialize.
        SharedDefaults defaults = SharedDefaults.INSTANCE;
    }
}
