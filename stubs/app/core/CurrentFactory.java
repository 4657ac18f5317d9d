// Stand-in for a renamed class of androidx privacysandbox ads-adservices: the topics-manager factory for API 34 and above.
package app.core;

/** Factory used from API 34. */
public final class CurrentFactory extends Factory {
}
