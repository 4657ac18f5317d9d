// Stand-in for R8-merged functions of the bundled CameraX lifecycle provider.
package app.core;

/** Kind 6: whatever the input, continues with the camera runtime's initialization future. */
public final class TaggedFunction {
    public final int kind;
    public final Object target;

    public TaggedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object apply(Object input) {
        return ((CameraDelegate) target).initializeFuture;
    }
}
