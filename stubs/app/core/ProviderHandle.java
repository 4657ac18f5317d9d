// Stand-in for a renamed class of Tink (tink-android): what a registry lookup by class returns.
package app.core;

/**
 * A provider found for a class; it carries the same parts as the ServiceProvider it extends.
 */
public class ProviderHandle extends ServiceProvider {

    public ProviderHandle(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
