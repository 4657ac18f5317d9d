// Stand-in for a renamed class of the ads SDK (play-services-ads): the future of a loaded JavaScript engine. Not rebuilt.
package app.core;

/**
 * Completed with the engine once it is ready.
 */
public class EngineFuture extends SettableResult {
}
