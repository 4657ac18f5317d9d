// Stand-in for a renamed class of Compose runtime: SnapshotMutableStateImpl (without snapshot isolation).
package app.core;

/** A mutable state value; setting an equivalent value (by the policy) changes nothing. */
public class PolicyState extends HandleState {
    public final MutationPolicy policy;

    public PolicyState(Object value, MutationPolicy policy) {
        super(new HandleStateHolder(), false);
        this.holder.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        return holder.value;
    }

    public void setValue(Object newValue) {
        if (!policy.equivalent(holder.value, newValue)) {
            holder.value = newValue;
        }
    }

    @Override
    public void set(Object position) {
        setValue(position);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + holder.value + ")@" + hashCode();
    }
}
