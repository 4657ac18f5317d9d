package app.core;

public final class ItemPair {
    public final PairElement first;
    public final PairElement second;
    
    public ItemPair(final PairElement first, final PairElement second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ItemPair.class != o.getClass()) {
            return false;
        }
        final ItemPair e = (ItemPair)o;
        return this.first.equals(e.first) && this.second.equals(e.second);
    }
    
    @Override
    public final int hashCode() {
        // 31 * first + second, so swapping the elements changes the hash. Both fields must be
        // non-null here and in equals.
        return this.second.hashCode() + this.first.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        // Equal elements print once, as "[a]". Different elements print as "[a, b]".
        return DialogUtils2.concat("[", this.first.toString(), this.first.equals(this.second) ? "" : ", ".concat(this.second.toString()), "]");
    }
}
