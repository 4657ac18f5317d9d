package app.core;

/** A count kept in a stats batch or by a receiver. */
public final class Counter {
    public int value;

    public Counter() {
    }

    public Counter(Integer start) {
        this.value = start == null ? 0 : start;
    }

    public int increment() {
        return ++this.value;
    }

    public int get() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
