/*
 * Runnable that, when run, hands its callback a ResponseResult made from two false flags and two
 * nulls. The kind field picks a switch branch, but both branches deliver the same result, so kind
 * does not change the outcome.
 */
package app.core;

public final class CallbackTask2 implements Runnable {
    public final int kind;
    public final ResponseCallback2 callback;

    public CallbackTask2(ResponseCallback2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.deliver(new ResponseResult(false, false,
                        null, null));
                break;
            default:
                callback.deliver(new ResponseResult(false, false,
                        null, null));
                break;
        }
    }
}
