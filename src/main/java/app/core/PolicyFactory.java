/*
 * Static factory that pairs a value with a MutationPolicy in a new PolicyState.
 */
package app.core;

public abstract class PolicyFactory {
    public static final PolicyState create(Object value, MutationPolicy policy) {
        // Only the policy is checked for null; the value may be null.
        Preconditions5.checkNotNull(policy, "policy");
        return new PolicyState(value, policy);
    }
}
