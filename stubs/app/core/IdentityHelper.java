// Stand-in for an unattributed provider of identity hash codes: its shared instance.
package app.core;

/** The shared identity-hash provider. */
public final class IdentityHelper implements IdentityProvider {

    public static final IdentityHelper INSTANCE = new IdentityHelper();

    private IdentityHelper() {
    }
}
