/*
 * Runs a block while a scope's thread context holds a given value, then restores the earlier value
 * in a finally block, so it is put back even when the block throws. attachChildJobs also wraps the
 * completion in a DelegatingContinuation bound to the scope before invoking the block. Subclasses
 * supply collect and getFlags over TreeNode.
 */
package app.core;

import java.util.Set;

public abstract class ScopedBlockRunner {

    public static final Object attachChildJobs(ScopeContext measuredScopeContext,
                                               Object t, Object any,
                                               Combiner block, SuspendFrame completion) {
        // update returns the value it replaced; restore needs that value to put the thread back as
        // it was.
        Object oldValue = ThreadContextSupport.update(measuredScopeContext, any);

        Object systemProps;
        try {
            DelegatingContinuation newContext = new DelegatingContinuation(completion, measuredScopeContext);
            systemProps = block.invoke(t, newContext);
        } finally {
            ThreadContextSupport.restore(measuredScopeContext, oldValue);
        }

        return systemProps;
    }

    /**
     * Runs the block with the scope's thread context set, like attachChildJobs, for a completion
     * that is any continuation.
     */
    public static final Object withThreadContext(ScopeContext scopeContext, Object value, Object countOrElement,
                                                 Combiner block, Object completion) {
        if (completion instanceof SuspendFrame) {
            return attachChildJobs(scopeContext, value, countOrElement, block, (SuspendFrame) completion);
        }
        Object oldValue = ThreadContextSupport.update(scopeContext, countOrElement);
        try {
            return block.invoke(value, completion);
        } finally {
            ThreadContextSupport.restore(scopeContext, oldValue);
        }
    }

    public abstract void collect(TreeNode view, Set visitor);

    public abstract int getFlags(TreeNode node);
}
