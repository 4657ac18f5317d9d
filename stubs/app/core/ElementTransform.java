// Stand-in for a renamed class of Guava: com.google.common.base.Function (as taken by Lists.transform).
package app.core;

/** Maps each element of a list to the element the view shows. */
public interface ElementTransform {
    Object apply(Object input);
}
