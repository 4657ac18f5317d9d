// Stand-in for a renamed class of Compose UI: runtime.collection.MutableVector (as used for the wrapper list).
package app.core;

/** A growable array: content holds size elements. */
public final class NodeVector {
    public Object content = new Object[16];
    public int size;

    public void add(Object element) {
        Object[] array = (Object[]) content;
        if (size == array.length) {
            array = java.util.Arrays.copyOf(array, size * 2);
            content = array;
        }
        array[size++] = element;
    }
}
