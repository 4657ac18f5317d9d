// Stand-in for a renamed AndroidX owner interface (lifecycle/savedstate); ResultSupplier adds the getter.
package app.core;

public interface Completable {
}
