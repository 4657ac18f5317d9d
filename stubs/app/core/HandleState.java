// Stand-in for a renamed class of Compose foundation: the state of a selection handle (its position, and whether it is flipped).
package app.core;

/** A selection handle's position, kept in its holder. */
public class HandleState {
    public final HandleStateHolder holder;
    public final boolean flip;

    public HandleState(HandleStateHolder holder, boolean flip) {
        this.holder = holder;
        this.flip = flip;
    }

    public HandleState() {
        this(new HandleStateHolder(), false);
    }

    public Object get() {
        return holder.value;
    }

    public void set(Object position) {
        holder.value = position;
    }
}
