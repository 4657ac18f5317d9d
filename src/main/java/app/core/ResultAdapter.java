package app.core;

import java.util.function.Consumer;

/**
 * Hands the parsed answer of a REST API request to the screen's consumer. {@link #kind} tells
 * which request it answers (25: the share list of a device).
 */
public final class ResultAdapter implements Consumer {
    public final int kind;
    public final Consumer target;

    public ResultAdapter(int kind, Consumer target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        this.target.accept(result);
    }
}
