// Stand-in for a renamed interface of a bundled UI library: something that can be dismissed on a click.
package app.core;

/**
 * Dismisses its window or sheet; animate says whether the dismissal is animated.
 */
public interface DismissController {

    void dismiss(boolean animate);
}
