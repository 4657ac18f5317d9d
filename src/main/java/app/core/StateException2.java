package app.core;

public final class StateException2 extends CodecStateException {
    public StateException2(IllegalStateException illegalStateException, CodecInfo codecInfo) {
        super(illegalStateException, codecInfo);
    }
}
