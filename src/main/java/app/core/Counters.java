package app.core;

public final class Counters {
    public int bottom;
    public final CopyableOptions flags = new CopyableOptions();
    public int left;
    public int right;
    public int top;
}
