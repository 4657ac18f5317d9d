// Stand-in for a renamed class of Tink (tink-android): a key/parameters/proto class referenced only as a registration key.
package app.core;

/** Referenced by its class in key registrations. */
public class KmsKeySpec {
}
