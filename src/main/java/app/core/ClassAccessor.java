/*
 * Reflective field accessor whose get ignores the named field and returns the target object's
 * runtime class.
 */
package app.core;

public final class ClassAccessor extends ReflectiveField {
    @Override
    public final Object get(Object target) {
        return target.getClass();
    }

    public ClassAccessor(Object containingObject, Class
            ownerClass, String className, String
            fieldName, int objectOffset) {
        super(containingObject, ownerClass, className, fieldName, objectOffset);
    }
}
