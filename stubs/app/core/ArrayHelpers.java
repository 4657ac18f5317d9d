// Stand-in for a renamed static helper of the Kotlin stdlib (ArraysKt.copyInto), with R8's argument order.
package app.core;

public final class ArrayHelpers {

    private ArrayHelpers() {
    }

    /** Copies source[startIndex, endIndex) into destination from destinationOffset on; the ranges may overlap. */
    public static Object[] copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
