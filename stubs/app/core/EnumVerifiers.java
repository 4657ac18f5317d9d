// Stand-in for a renamed holder of protobuf-javalite enum verifiers (Internal.EnumVerifier) of generated enums.
package app.core;

/** The enum verifiers that the config message schemas list. */
public final class EnumVerifiers {
    public static final EnumVerifier FIRST_ENUM = new EnumVerifier();
    public static final EnumVerifier SECOND_ENUM = new EnumVerifier();
    public static final EnumVerifier TYPE_VERIFIER = new EnumVerifier();

    private EnumVerifiers() {
    }
}
