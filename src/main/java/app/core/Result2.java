package app.core;

/**
 * Status of a storage clean-up step: 0 when it went through, a negative code otherwise (-1: the
 * session was closed meanwhile).
 */
public final class Result2 {
    public final int a;

    public Result2(int status) {
        this.a = status;
    }

    @Override
    public String toString() {
        return "Result2{" + this.a + "}";
    }
}
