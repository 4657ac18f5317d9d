// Stand-in for a renamed class of Tink (tink-android): an R8-merged lambda registered as a key/parameters conversion; kind selects the key type.
package app.core;

/** A conversion function for the key type selected by kind. */
public final class HmacParamsSerializerFunction {
    public final int kind;

    public HmacParamsSerializerFunction(int kind) {
        this.kind = kind;
    }
}
