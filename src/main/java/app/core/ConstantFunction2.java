/*
 * A Function that ignores its argument and always returns the boolean fixed at construction,
 * boxed. andThen and compose just use the interface defaults.
 */
package app.core;


import java.util.function.Function;

public final class ConstantFunction2 implements Function {
    public final boolean value;

    public ConstantFunction2(boolean z) {
        this.value = z;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object obj) {
        boolean z = this.value;
        return Boolean.valueOf(z);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
