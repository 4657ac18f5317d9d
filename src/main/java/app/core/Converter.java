package app.core;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Result callback for requests whose outcome the caller does not act on (settings toggles,
 * pause/resume of a remote player...). {@link #kind} tells which request it answers; the result
 * is kept in {@link #lastResult} and otherwise ignored.
 */
public class Converter implements Consumer, BiConsumer {
    public final int kind;
    /** Last result delivered, or null. */
    public volatile Object lastResult;

    public Converter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        this.lastResult = result;
    }

    @Override
    public void accept(Object result, Object detail) {
        this.lastResult = result;
    }
}
