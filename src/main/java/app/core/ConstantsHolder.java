package app.core;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        ConstantsHolder.class.getClassLoader();
    }
}
