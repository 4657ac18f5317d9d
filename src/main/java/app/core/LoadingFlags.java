/*
 * Declares three static boolean configuration flags, each built from its string key with default
 * false.
 */
package app.core;

public abstract class LoadingFlags {
    public static final ConfigFlag forceDynamiteLoading = ConfigFlag.create("gad:force_dynamite_loading_enabled", false);
    public static final ConfigFlag forceLocalLoading = ConfigFlag.create("gad:force_local_loading_enabled", false);
    public static final ConfigFlag sdkCsiWriteToFile = ConfigFlag.create("gads:sdk_csi_write_to_file", false);
}
