// Stand-in for a renamed class of Compose UI: semantics.SemanticsPropertyKey (a key with the policy that merges its values).
package app.core;

/** A semantics property key: its name and how a child's value merges into a parent's. */
public class SemanticsKey {
    /** Merges a parent value with a child value; null keeps the parent's. */
    public interface MergePolicy {
        Object merge(Object parentValue, Object childValue);
    }

    public final String name;
    public final MergePolicy mergePolicy;

    public SemanticsKey(String name, MergePolicy mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    public SemanticsKey(String name) {
        this(name, new MergePolicy() {
            @Override
            public Object merge(Object parentValue, Object childValue) {
                return parentValue == null ? childValue : parentValue;
            }
        });
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
