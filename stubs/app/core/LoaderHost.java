// Stand-in for a renamed interface of the bundled AndroidX loader: the lifecycle owner loaders are bound to.
package app.core;

public interface LoaderHost {
}
