// Stand-in for R8-merged helpers of the bundled CameraX quirk handling: a value held for a quirk check.
package app.core;

public final class QuirkHolder {
    public final String value;
    public final int kind;

    public QuirkHolder(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
