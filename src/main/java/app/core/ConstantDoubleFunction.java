package app.core;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class ConstantDoubleFunction implements Function {
    public final double value;

    public ConstantDoubleFunction(double d) {
        this.value = d;
    }

    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object object) {
        return this.value;
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
