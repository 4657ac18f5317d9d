package app.core;

/** A number of changed frames in the motion sensor settings spinner. */
public final class FrameCountOption2 {
    public final int count;

    public FrameCountOption2(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return String.valueOf(this.count);
    }
}
