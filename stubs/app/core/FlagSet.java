// Stand-in for a renamed class of the bundled ExoPlayer: FlagSet (an immutable set of int flags).
package app.core;

import android.util.SparseBooleanArray;

/**
 * An immutable set of integer flags, made with a Builder.
 */
public final class FlagSet {

    /** Collects flags; build makes the immutable set. */
    public static final class Builder {
        private final SparseBooleanArray flags = new SparseBooleanArray();
        private boolean built;

        public Builder add(int flag) {
            if (this.built) {
                throw new IllegalStateException();
            }
            this.flags.append(flag, true);
            return this;
        }

        public FlagSet build() {
            if (this.built) {
                throw new IllegalStateException();
            }
            this.built = true;
            return new FlagSet(this.flags);
        }
    }

    private final SparseBooleanArray flags;

    private FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return this.flags.get(flag);
    }

    public int size() {
        return this.flags.size();
    }

    public int get(int index) {
        return this.flags.keyAt(index);
    }
}
