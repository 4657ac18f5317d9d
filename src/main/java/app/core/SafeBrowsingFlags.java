/*
 * Holds one boolean config flag, looked up by its string key, defaulting to false.
 */
package app.core;

public abstract class SafeBrowsingFlags {
	public static final ConfigFlag SAFE_BROWSING_DEBUG_FLAG = ConfigFlag.ofBoolean("gads:safe_browsing:debug", false);
}
