// Stand-in for a renamed holder of a protobuf-javalite enum verifier (Internal.EnumVerifier) of a generated enum.
package app.core;

public final class FieldVerifiers {
    public static final FieldVerifier DEFAULT = new FieldVerifier();

    private FieldVerifiers() {
    }
}
