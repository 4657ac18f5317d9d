// Stand-in for a renamed class of androidx privacysandbox ads-adservices: the topics-manager factory for platform versions below 34.
package app.core;

/** Factory used below API 34. */
public final class LegacyFactory extends Factory {
}
