package app.core;

public final class Counters {
    /** Count of the data sources made from byte arrays (read by Dispatcher2.getHandle). */
    public static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();
    public int bottom;
    public final CopyableOptions flags = new CopyableOptions();
    public int left;
    public int right;
    public int top;
}
