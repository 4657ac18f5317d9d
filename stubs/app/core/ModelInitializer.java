// Stand-in for a renamed class of the bundled AndroidX lifecycle-viewmodel (ViewModelInitializer).
package app.core;

/** Creates view models of modelClass from creation extras. */
public final class ModelInitializer {
    public final Class modelClass;
    public final Object initializer;

    public ModelInitializer(Class modelClass, Object initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
