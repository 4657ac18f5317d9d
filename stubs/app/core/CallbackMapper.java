// Stand-in for R8-merged mapping lambdas of a bundled library (kind 13: passes the initialization result on).
package app.core;

public final class CallbackMapper implements Function {
    public final int kind;
    public final Object owner;

    public CallbackMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
