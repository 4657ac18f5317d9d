// Stand-in for a renamed interface of AndroidX core: WrappedDrawable (a drawable that wraps another).
package app.core;

public interface WrapsDrawable {
}
