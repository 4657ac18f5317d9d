// Stand-in for a renamed R8-merged class of Play services auth (play-services-auth): a per-kind API helper (kind 7
// is the client builder of the Google Sign-In API). Sign-in is not rebuilt here.
package app.core;

public class ClientSettings {
    public final int kind;

    public ClientSettings(int kind) {
        this.kind = kind;
    }
}
