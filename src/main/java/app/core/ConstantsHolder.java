package app.core;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE = 0;
    /** The enum verifiers that the generated messages list in their schema objects. */
    public static final Object VERIFIER = FieldVerifier.INSTANCE;
    public static final Object ENUM_VERIFIER = FieldVerifier.INSTANCE;

    static {
        ConstantsHolder.class.getClassLoader();
    }
}
