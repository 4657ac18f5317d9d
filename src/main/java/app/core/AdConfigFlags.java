/*
 * Defines three constant configuration flags, each created once when the class loads: two booleans
 * that default to false and one long.
 */
package app.core;

public abstract class AdConfigFlags {
    public static final ConfigFlag ADAPTER_ENABLED_FLAG;
    public static final ConfigFlag DYNAMITE_VERSION_FLAG;
    public static final ConfigFlag VERSION_NUMBER_ENABLED_FLAG;

    static {
        ADAPTER_ENABLED_FLAG = ConfigFlag.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);
        // ofLong takes the default value before the key, the reverse of the order ofBoolean uses.
        DYNAMITE_VERSION_FLAG = ConfigFlag.ofLong(232400000L, "gads:lite_sdk_retriever:dynamite_version");
        VERSION_NUMBER_ENABLED_FLAG = ConfigFlag.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
    }
}
