// Stand-in for a renamed function of AndroidX DataStore: DataMigrationInitializer.Companion.runMigrations, the suspend
// function whose state machine SuspendingIterator holds (its state is first the cleanUp list, then the failure Ref).
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Ref;

/**
 * Runs the data migrations inside one updateData of the store: each migration whose shouldMigrate
 * answers true migrates the data and queues its cleanUp. Then every queued cleanUp runs; a failing
 * cleanUp does not stop the others, and the first failure is thrown at the end with the later ones
 * added as suppressed. Each step may suspend: it returns COROUTINE_SUSPENDED and later resumes the
 * continuation it was given with its value (a Throwable for a failure).
 */
public final class IterationTask {

    /** DataStore's DataMigration. */
    public interface Migration {
        Object shouldMigrate(Object data, Continuation continuation);

        Object migrate(Object data, Continuation continuation);

        Object cleanUp(Continuation continuation);
    }

    /** DataStore's InitializerApi: updateData runs the transform on the current data and stores its result. */
    public interface Api {
        Object updateData(Fold transform, Continuation continuation);
    }

    private IterationTask() {
    }

    public static Object iterate(List migrations, Api api, ResumeHandle continuation) {
        SuspendingIterator frame;
        if (continuation instanceof SuspendingIterator && (((SuspendingIterator) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingIterator) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingIterator(continuation);
        }
        Object result = frame.result;
        Ref.ObjectRef failure;
        Iterator iterator;
        switch (frame.label) {
            case 0: {
                ArrayList cleanUps = new ArrayList();
                frame.state = cleanUps;
                frame.label = 1;
                result = api.updateData(new Fold(migrations, cleanUps, null), frame);
                if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            // fall through
            case 1:
                if (result instanceof Throwable) {
                    throw IterationTask.<RuntimeException>rethrow((Throwable) result);
                }
                failure = new Ref.ObjectRef();
                iterator = ((List) frame.state).iterator();
                break;
            case 2:
                failure = (Ref.ObjectRef) frame.state;
                iterator = frame.iterator;
                record(failure, result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            Migration migration = (Migration) iterator.next();
            frame.state = failure;
            frame.iterator = iterator;
            frame.label = 2;
            Object outcome;
            try {
                outcome = migration.cleanUp(frame);
            } catch (Throwable t) {
                outcome = t;
            }
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return outcome;
            }
            record(failure, outcome);
        }
        if (failure.element != null) {
            throw IterationTask.<RuntimeException>rethrow((Throwable) failure.element);
        }
        return SurfaceResult.INSTANCE;
    }

    private static void record(Ref.ObjectRef failure, Object outcome) {
        if (outcome instanceof Throwable) {
            if (failure.element == null) {
                failure.element = outcome;
            } else {
                ((Throwable) failure.element).addSuppressed((Throwable) outcome);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** The transform given to updateData: folds the data through the migrations, queueing the cleanUps. */
    public static final class Fold extends BaseContinuation {
        private final List migrations;
        private final List cleanUps;
        private Iterator iterator;
        private Migration migration;
        private Object data;
        private int label;

        Fold(List migrations, List cleanUps, Continuation completion) {
            super(completion);
            this.migrations = migrations;
            this.cleanUps = cleanUps;
        }

        /** Starts the fold from the store's data; the result is the migrated data. */
        public Object invoke(Object data, Continuation completion) {
            Fold fold = new Fold(this.migrations, this.cleanUps, completion);
            fold.data = data;
            fold.iterator = this.migrations.iterator();
            return fold.step(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            return step(result);
        }

        private Object step(Object result) {
            while (true) {
                if (result instanceof Throwable) {
                    throw IterationTask.<RuntimeException>rethrow((Throwable) result);
                }
                switch (this.label) {
                    case 0:
                        if (!this.iterator.hasNext()) {
                            return this.data;
                        }
                        this.migration = (Migration) this.iterator.next();
                        this.label = 1;
                        result = this.migration.shouldMigrate(this.data, this);
                        break;
                    case 1:
                        if (!((Boolean) result)) {
                            this.label = 0;
                            result = null;
                            continue;
                        }
                        this.cleanUps.add(this.migration);
                        this.label = 2;
                        result = this.migration.migrate(this.data, this);
                        break;
                    default:
                        this.data = result;
                        this.label = 0;
                        result = null;
                        continue;
                }
                if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}
