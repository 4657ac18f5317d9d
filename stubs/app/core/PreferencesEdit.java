// Stand-in for a renamed class of AndroidX DataStore (datastore-preferences): the update block of PreferencesKt.edit.
package app.core;

/**
 * Runs transform on a mutable copy of the preferences it is invoked with and returns the copy, so
 * the data store's current preferences are only replaced once the edit has finished.
 */
public final class PreferencesEdit extends FunctionImpl implements Combiner {
    public final Combiner transform;
    public Object L$0;
    public int label;

    public PreferencesEdit(Combiner transform, Continuation completion) {
        super(2, completion);
        this.transform = transform;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        PreferencesEdit edit = new PreferencesEdit(transform, completion);
        edit.L$0 = value;
        return edit;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return ((PreferencesEdit) create(preferences, (Continuation) continuation)).invokeSuspend(SurfaceResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 1) {
            // Resumed after the transform suspended: the copy it edited is the result.
            ResultChecks.throwIfFailure(result);
            return L$0;
        }
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultChecks.throwIfFailure(result);
        MutableStore edited = new MutableStore();
        if (L$0 != null) {
            edited.values.putAll(((MutableStore) L$0).values);
        }
        L$0 = edited;
        label = 1;
        if (transform.invoke(edited, this) == SuspendMarker.COROUTINE_SUSPENDED) {
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        return edited;
    }
}
