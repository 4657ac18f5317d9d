// Stand-in for a renamed class of androidx privacysandbox ads-adservices: the factory of the platform-version specific topics manager.
package app.core;

/** Chooses the topics manager implementation for the platform version. */
public abstract class Factory {
}
