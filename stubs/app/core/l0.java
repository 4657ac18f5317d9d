// Stand-in for a renamed class of AndroidX core: AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26.
package app.core;

/**
 * API 26+ variant of {@link k0}. The compat provider adds no extra data to node infos, so it
 * behaves like the API 19 variant.
 */
public class l0 extends k0 {
    public l0(TaggedWrapper compat) {
        super(compat);
    }
}
