/*
 * Runs the target's perform once for each accepted value, after casting that value to Integer; the
 * case 0 branch and the default branch do the same thing.
 */
package app.core;


import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final ActionTarget target;

    public ActionConsumer(ActionTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // A non-null argument that is not an Integer throws ClassCastException here, before
        // perform runs.
        Integer num = (Integer) obj;
        switch (i) {
            case 0:
                this.target.perform();
                return;
            default:
                this.target.perform();
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
