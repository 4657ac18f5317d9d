/*
 * A two-argument suspendable function that writes its cloudId into a MutableStore under
 * ActionKeys.CLOUD_ID_KEY. create makes a fresh copy bound to the store, and invoke runs that
 * copy's body right away without suspending, then returns SurfaceResult.INSTANCE.
 */
package app.core;

public final class KeyedStoreAction extends FunctionImpl implements Combiner {
    public Object L$0;
    public final String cloudId;

    public KeyedStoreAction(String str, Continuation continuation) {
        super(2, continuation);
        this.cloudId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeyedStoreAction actionKeysKt$putAction$1 = new KeyedStoreAction(this.cloudId, continuation);
        // The store argument is kept here for invokeSuspend, so invokeSuspend must run on an
        // instance made by create.
        actionKeysKt$putAction$1.L$0 = obj;
        return actionKeysKt$putAction$1;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        KeyedStoreAction actionKeysKt$putAction$1 =
                (KeyedStoreAction) create((MutableStore) obj, (Continuation) continuation);
        SurfaceResult result = SurfaceResult.INSTANCE;
        // The body never suspends, so its return value is dropped and the shared result is
        // returned directly.
        actionKeysKt$putAction$1.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MutableStore mutableStore = (MutableStore) this.L$0;
        mutableStore.getClass();
        Preconditions.checkNotNullParameter(ActionKeys.CLOUD_ID_KEY, "key");
        // Writing again with another cloudId puts a new value under the same key; the store's put
        // decides whether the old value is replaced.
        mutableStore.put(ActionKeys.CLOUD_ID_KEY, this.cloudId);
        return SurfaceResult.INSTANCE;
    }
}
