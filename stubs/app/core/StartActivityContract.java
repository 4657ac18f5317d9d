// Stand-in for a renamed R8-merged class: keys of coroutine context elements (kotlinx.coroutines
// Job.Key, CoroutineExceptionHandler.Key), Compose's structural mutation policy, and a component
// (kind 19) of the ServiceContainer.
package app.core;

/** One object per role; kind tells which one. */
public class StartActivityContract extends CoroutineKey implements MutationPolicy {
    /** Key of the Job element of a coroutine context. */
    public static final StartActivityContract EMPTY = new StartActivityContract(0);
    /** Key of the CoroutineExceptionHandler element of a coroutine context. */
    public static final StartActivityContract KEY = new StartActivityContract(1);
    /** Policy of the text selection handle positions: structural equality. */
    public static final StartActivityContract SELECTION_POLICY = new StartActivityContract(2);

    public final int kind;

    public StartActivityContract(int kind) {
        super("StartActivityContract#" + kind);
        this.kind = kind;
    }

    /** Structural equality: equal values record no change. */
    @Override
    public boolean equivalent(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
