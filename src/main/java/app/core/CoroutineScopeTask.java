/*
 * Two-argument coroutine body. create builds a copy bound to the same scope and a new completion.
 * invokeSuspend passes the resumption value to ResultChecks.throwIfFailure, reads logging state,
 * formats the scope and returns SurfaceResult.INSTANCE.
 */
package app.core;

import java.util.Objects;

public final class CoroutineScopeTask extends FunctionImpl implements Combiner {
    public final ScopeTarget scope;

    public CoroutineScopeTask(ScopeTarget scope, ResumeHandle completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final ResumeHandle create(final Object o, final ResumeHandle completion) {
        return new CoroutineScopeTask(this.scope, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke runs a fresh copy at once instead of this instance and always returns the unit
        // value.
        CoroutineScopeTask task = (CoroutineScopeTask) this.create((TaskScope) o, (ResumeHandle) o2);
        SurfaceResult result = SurfaceResult.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultChecks.throwIfFailure(o);
        final int level = TaskLog.LEVEL;
        TaskLogger.get();
        Objects.toString(this.scope);
        return SurfaceResult.INSTANCE;
    }
}
