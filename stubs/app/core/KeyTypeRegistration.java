// Stand-in for a renamed class of Tink (tink-android): internal.PrimitiveConstructor (key class, primitive class and the constructing function).
package app.core;

/** Registers how a primitive of one class is made from a key of another. */
public final class KeyTypeRegistration {
    public final Class keyClass;
    public final Class primitiveClass;
    public final IndexedAction constructor;

    public KeyTypeRegistration(Class keyClass, Class primitiveClass, IndexedAction constructor) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.constructor = constructor;
    }
}
