// Stand-in for R8-merged task continuations of a bundled Firebase library.
package app.core;

/** Kind 1: ignores the finished task and yields null. */
public final class ResultMapper {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public Object then(ValueWrapper task) {
        return null;
    }
}
