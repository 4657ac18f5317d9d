/*
 * Acts as a four-argument function whose kind picks one of five bodies. One is a SQLite cursor
 * factory that reports each query to a listener. The other four are Compose-style steps that
 * remember an object in the recorder's slot table and return a result or a modifier built around
 * it. Those bodies open groups on the recorder and close each with endGroup(false) in reverse
 * order, which keeps the recorder's nesting balanced across calls. The stored value is cast per
 * kind, and the one-argument constructor builds kind 3 from a ComposeSource.
 */
package app.core;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class ComposeLambdaWrapper extends AbstractFunction implements ComposeLambdaBase {
    /**
     * Selects the body in invoke: 0, 1, 2, 3, or any other value for the default. value must have
     * the type that body casts it to.
     */
    public final int kind;
    public final Object value;

    public ComposeLambdaWrapper(int kind, Object value) {
        super(4);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
        case 0:
            {
                SQLiteDatabase masterDb = (SQLiteDatabase) first;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                String editTable = (String) third;
                SQLiteQuery query = (SQLiteQuery) fourth;
                // The query must be non-null. The listener sees it wrapped in a QueryHolder before
                // the cursor over it is created, and the database argument is not used.
                ParamChecks.notNull(query);
                QueryHolder holder = new QueryHolder(query);
                ((QueryListener) value).onQuery(holder);
                return new SQLiteCursor(driver, editTable, query);
            }
        case 1:
            {
                NodeUpdater updater = (NodeUpdater) first;
                ComposeRecorder recorder = (ComposeRecorder) second;
                ((Number) third).intValue();
                ((Number) fourth).intValue();
                ParamChecks.notNullParameter(updater, "<this>");
                UiModifier modifier = ModifierUtils.rememberModifier(recorder, (UiModifier) value);
                ComposeRecorder composer = updater.composer;
                // The modifier reaches the node owner only while inserting or when it differs from
                // the composer's remembered value. Repeated calls with an equal modifier therefore
                // leave the node alone.
                composer.startGroup(509942095);
                if (composer.inserting || !ParamChecks.areEqual(composer.rememberedValue(), modifier)) {
                    composer.updateRememberedValue(modifier);
                    NodeOwner owner = (NodeOwner) updater.node;
                    ParamChecks.notNullParameter(owner, "<this>");
                    ParamChecks.notNullParameter(modifier, "it");
                    owner.setModifier(modifier);
                }
                composer.endGroup(false);
                return SurfaceResult.INSTANCE;
            }
        case 2:
            {
                UiModifier modifier = (UiModifier) first;
                ComposeRecorder recorder = (ComposeRecorder) second;
                int groupKey = ((Number) third).intValue();
                ((Number) fourth).intValue();
                ParamChecks.notNullParameter(modifier, "<this>");
                // This group's key is the caller's key XORed with a fixed constant.
                recorder.startGroup(groupKey ^ 0x8f86c6e1);
                recorder.startSourceGroup(1883339307, "C(remember)");
                Object remembered = recorder.rememberedValue();
                // The DragController is created on the first call for this slot and reused by
                // later calls; only its adapter is replaced on each call.
                if (remembered == RecorderSlots.EMPTY) {
                    remembered = new DragController();
                    recorder.updateRememberedValue(remembered);
                }
                recorder.endGroup(false);
                DragController controller = (DragController) remembered;
                MultiAdapter adapter = (MultiAdapter) value;
                ParamChecks.notNullParameter(adapter, "<set-?>");
                controller.adapter = adapter;
                MultiRoleAdapter roleAdapter = controller.roleAdapter;
                DragEnabledReference enabledReference = new DragEnabledReference(controller, DragController.class, "dragEnabled", "getDragEnabled()Z", 0);
                // The chain is a drag element holding the role adapter and a reference to
                // dragEnabled, then a wrapper around the controller. After that comes a kind 3
                // wrapper made from the controller's drag callback through the one-argument
                // constructor.
                UiModifier dragModifier = ModifierUtils.applyModifier(modifier, new DragModifierElement(roleAdapter, enabledReference, null)).then(new ComposeModifierWrapper(controller));
                DragCallback callback = controller.dragCallback;
                UiModifier result = ModifierUtils.applyModifier(dragModifier, new ComposeLambdaWrapper(callback));
                recorder.endGroup(false);
                return result;
            }
        case 3:
            {
                UiModifier modifier = (UiModifier) first;
                ComposeRecorder recorder = (ComposeRecorder) second;
                int groupKey = ((Number) third).intValue();
                ((Number) fourth).intValue();
                ParamChecks.notNullParameter(modifier, "<this>");
                // Four groups open and close here: the outer group, the rememberCoroutineScope
                // group with its inner remember group, and a second remember group for the
                // tracking session. The two endGroup calls right after the scope lookup close the
                // inner group and then the middle one.
                recorder.startGroup(0x9d4ab903 ^ groupKey);
                recorder.startSourceGroup(1234532551, "C(rememberCoroutineScope)");
                recorder.startSourceGroup(723025476, "C(remember)");
                Object scopeHolder = recorder.rememberedValue();
                EmptySlot empty = RecorderSlots.EMPTY;
                if (scopeHolder == empty) {
                    EmptyScopeContext emptyContext = EmptyScopeContext.INSTANCE;
                    ParamChecks.notNullParameter(recorder, "composer");
                    ParentKey parentKey = ParentKey.INSTANCE;
                    ScopeOwner scopeOwner = (ScopeOwner) recorder.parentReference.scopeOwnerRef.get();
                    ScopeContext scopeContext = scopeOwner == null ? null : scopeOwner.getScopeContext();
                    CoroutineScopeWrapper scope;
                    if (scopeContext == null) {
                        // No active composition: the scope starts out already failed
                        ScopeJob job = ScopeJobs.create();
                        IllegalStateException error = new IllegalStateException("cannot create a new composition coroutine scope - Composition is not active");
                        // The error is stored as the job's failure rather than thrown, so a scope
                        // is still returned and remembered.
                        job.completeWith(new FailureResult(error, false));
                        scope = ScopeFactory.create(job);
                    } else {
                        ParentJob parentJob = (ParentJob) scopeContext.get(parentKey);
                        // Otherwise the scope runs on the owner's context plus a new ChildJob made
                        // from that context's ParentJob, found by ParentKey.
                        scope = ScopeFactory.create(scopeContext.plus(new ChildJob(parentJob)).plus(emptyContext));
                    }
                    scopeHolder = new ScopeHolder(scope);
                    recorder.updateRememberedValue(scopeHolder);
                }
                recorder.endGroup(false);
                CoroutineScopeWrapper coroutineScope = ((ScopeHolder) scopeHolder).scope;
                recorder.endGroup(false);
                recorder.startSourceGroup(1653409157, "C(remember)");
                Object remembered = recorder.rememberedValue();
                if (remembered == empty) {
                    // The TrackingSession is built once around the remembered scope, while
                    // stateSink is overwritten with value on every call.
                    remembered = new TrackingSession(coroutineScope);
                    recorder.updateRememberedValue(remembered);
                }
                recorder.endGroup(false);
                TrackingSession trackingSession = (TrackingSession) remembered;
                trackingSession.stateSink = (AbstractFunction) value;
                ComposeModifierWrapper result = new ComposeModifierWrapper(trackingSession);
                recorder.endGroup(false);
                return result;
            }
        default:
            {
                UiModifier modifier = (UiModifier) first;
                ComposeRecorder recorder = (ComposeRecorder) second;
                int groupKey = ((Number) third).intValue();
                ((Number) fourth).intValue();
                ParamChecks.notNullParameter(modifier, "<this>");
                recorder.startGroup(0x6f681177 ^ groupKey);
                recorder.startSourceGroup(-1867535021, "C(remember)");
                Object remembered = recorder.rememberedValue();
                if (remembered == RecorderSlots.EMPTY) {
                    // The SourceNode is remembered once. On every call its source is replaced and
                    // active reset to false before the node is wrapped.
                    remembered = new SourceNode();
                    recorder.updateRememberedValue(remembered);
                }
                recorder.endGroup(false);
                SourceNode sourceNode = (SourceNode) remembered;
                ComposeSource composeSource = (ComposeSource) value;
                ParamChecks.notNullParameter(composeSource, "<set-?>");
                sourceNode.source = composeSource;
                sourceNode.active = false;
                ComposeModifierWrapper result = new ComposeModifierWrapper(sourceNode);
                recorder.endGroup(false);
                return result;
            }
        }
    }

    /**
     * Builds kind 3, so the source becomes the tracking session's stateSink. The source must also
     * be an AbstractFunction or the cast throws.
     */
    public ComposeLambdaWrapper(ComposeSource source) {
        super(4);
        kind = 3;
        value = (AbstractFunction) source;
    }
}
