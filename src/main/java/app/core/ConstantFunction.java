package app.core;

import java.util.function.Function;

/** Settings update that replaces the stored value with a fixed long, whatever it was. */
public final class ConstantFunction implements java.util.function.Function {
    public final long value;

    public ConstantFunction(long value) {
        this.value = value;
    }

    @Override
    public Object apply(Object current) {
        return value;
    }
}
