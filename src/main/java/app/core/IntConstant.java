package app.core;

import java.util.function.Function;

/** Settings update that replaces the stored value with a fixed int, whatever it was. */
public final class IntConstant implements java.util.function.Function {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }

    @Override
    public Object apply(Object current) {
        return value;
    }
}
