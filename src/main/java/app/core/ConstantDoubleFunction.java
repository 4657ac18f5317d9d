/*
 * Function that ignores its input and always returns the boxed double it was built with; andThen
 * and compose forward to the interface defaults.
 */
package app.core;


import java.util.function.Function;

public final class ConstantDoubleFunction implements Function {
    public final double value;

    public ConstantDoubleFunction(double d) {
        this.value = d;
    }

    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        return this.value;
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
