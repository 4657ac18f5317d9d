package app.core;

import java.util.function.Function;

/** Settings update that replaces the stored value with a fixed String, whatever it was. */
public final class StringConstant implements java.util.function.Function {
    public final String value;

    public StringConstant(String value) {
        this.value = value;
    }

    @Override
    public Object apply(Object current) {
        return value;
    }
}
