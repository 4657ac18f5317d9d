/*
 * Builds one shared Defaults and picks the factory by SDK version: LegacyFactory below 34,
 * CurrentFactory at 34 or higher or when the version is unknown.
 */
package app.core;

public abstract class Factories
{
    public static final Defaults defaultInstance;
    public static final Factory factory;
    
    static {
        defaultInstance = new Defaults();
        final Integer version = SdkInfo.version;
        if (version != null && version.intValue() < 34) {
            factory = new LegacyFactory();
        }
        else {
            factory = new CurrentFactory();
        }
    }
}
