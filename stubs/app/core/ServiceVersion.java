// Stand-in for a renamed class of Play services (play-services-basement): GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package app.core;

/** The minimum Play services version the bundled client library needs. */
public final class ServiceVersion {

    public static final int code = 12451000;

    private ServiceVersion() {
    }
}
