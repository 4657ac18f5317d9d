// Stand-in for a renamed class of AndroidX transition: ViewUtilsApi23, as extended by the API 29 helper.
package app.core;

/**
 * Parent of the API 29 view helper, which overrides every method with the public View calls.
 */
public class ViewTransitionBase extends Api23ViewHelper {
    public ViewTransitionBase(int kind) {
        super(kind);
    }
}
