// Stand-in for a renamed class of Tink (tink-android): monitoring MonitoringAnnotations.EMPTY / registry singleton used while validating keysets.
package app.core;

/** The shared keyset registry instance. */
public final class KeysetRegistry {
    public static final KeysetRegistry INSTANCE = new KeysetRegistry();

    private KeysetRegistry() {
    }
}
