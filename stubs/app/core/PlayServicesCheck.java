// Stand-in for a renamed helper of ML Kit common: tells whether the ML Kit feature runs from the library bundled in
// the app or from Google Play services.
package app.core;

public final class PlayServicesCheck {

    private PlayServicesCheck() {
    }

    /** The barcode scanner classes are bundled into this app, so the feature is bundled. */
    public static boolean isBundled() {
        return true;
    }
}
