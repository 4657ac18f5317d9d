/*
 * Combines an emitted set with a state snapshot and hands the set to a receiver on the main
 * thread. If the current looper is the main looper it delivers directly; otherwise it posts a
 * delivery task to the main executor. The snapshot is only checked for null. The method always
 * returns the same singleton result.
 */
package app.core;

import android.os.Looper;

import java.util.Set;

public final class SetFlowCollector extends AbstractFunction implements Combiner {
    public final ObserverRegistry owner;
    public final SetReceiver sink;

    public SetFlowCollector(ObserverRegistry registry, SetReceiver receiver) {
        super(2);
        this.owner = registry;
        this.sink = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        StateSnapshot snapshot = (StateSnapshot) obj2;
        Preconditions5.checkNotNull(set, "values");
        Preconditions5.checkNotNull(snapshot, "$noName_1");
        ((MainThreadChecker) this.owner.threadChecker).getClass();
        boolean onMainThread = Preconditions5.areEqual(Looper.myLooper(), Looper.getMainLooper());
        SetReceiver receiver = this.sink;
        if (onMainThread) {
            receiver.onValues(set);
        } else {
            MainExecutor.INSTANCE.execute(new DeliverTask(receiver, 7, set));
        }
        return SurfaceResult.INSTANCE;
    }
}
