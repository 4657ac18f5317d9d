package app.core;

/**
 * Four-argument composable lambda that returns one of two handles, chosen by mode. In mode 0
 * (source-first constructor) it remembers an ExecutionSource and returns an ExecutionHandle over
 * it. In mode 1 it remembers an integer id drawn from EffectToken.counter and returns a new
 * EffectToken. The remembered value is made only when the composer's slot is empty, so
 * recomposition reuses it, while per-call values are applied on every call. Each branch opens two
 * groups and closes both before returning.
 */
public final class RememberedExecutor extends AbstractFunction implements ComposeLambdaBase {
    public final int mode;
    public final ComposeOwner owner;
    public final boolean isEnabled;

    /**
     * Boolean-first argument order selects mode 1; the source is stored as given.
     */
    public RememberedExecutor(boolean enabled, ComposeSource source) {
        super(4);
        this.mode = 1;
        this.isEnabled = enabled;
        this.owner = source;
    }

    /**
     * Source-first argument order selects mode 0; the cast fails here unless the source is a
     * ComposeContent.
     */
    public RememberedExecutor(ComposeSource source, boolean enabled) {
        super(4);
        this.mode = 0;
        ComposeContent csupplier = (ComposeContent) source;
        this.owner = csupplier;
        this.isEnabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg, Object defaultArg) {
        int changed;
        int mode = this.mode;
        UiModifier scope = (UiModifier) receiver;
        GroupComposer composer = (GroupComposer) composerArg;
        changed = ((Number) changedArg).intValue();
        ((Number) defaultArg).intValue();
        switch (mode) {
            case 0: {
                NullChecks.requireParam(scope, "<this>");
                // The group key is a fixed constant XORed with the changed flags, so different
                // flag values open groups with different keys.
                composer.startGroup(changed ^ 0x4e317134);
                composer.startSourceGroup(-1309225570, "C(remember)");
                Object mem = composer.rememberedValue();
                Object empty = ComposerEmpty.VALUE;
                // ComposerEmpty.VALUE marks an unfilled slot; only then is a new source created
                // and stored, so later recompositions get the same object.
                if (mem == empty) {
                    ExecutionSource newSource = new ExecutionSource();
                    newSource.enabled = true;
                    newSource.pass = 1;
                    composer.updateRememberedValue(newSource);
                    mem = newSource;
                }

                composer.endGroup(false);
                ExecutionSource effectSource = (ExecutionSource) mem;
                effectSource.getClass();
                ComposeContent csupplier = (ComposeContent) this.owner;

                effectSource.content = csupplier;
                // Set on every call: turning enabled off also forces active to false, while
                // turning it on leaves active as it was.
                effectSource.enabled = this.isEnabled;
                if (this.isEnabled == false) {
                    effectSource.active = false;
                }

                DialogUtils.requireValid(1, "executionPass");
                effectSource.pass = 1;
                ExecutionHandle executor = new ExecutionHandle(effectSource);
                // Closes the outer group; the endGroup above closed the source group.
                composer.endGroup(false);
                return executor;
            }

            default: {
                NullChecks.requireParam(scope, "<this>");
                composer.startGroup(changed ^ 0x7e6ec9ed);
                composer.startSourceGroup(-2119600859, "C(remember)");

                Object mem = composer.rememberedValue();
                Object empty = ComposerEmpty.VALUE;
                if (mem == empty) {
                    // Ids come from a shared atomic counter, so each newly filled slot gets a
                    // distinct id that stays fixed on recomposition.
                    Integer newId = EffectToken.counter.addAndGet(1);
                    composer.updateRememberedValue(newId);
                    mem = newId;
                }

                composer.endGroup(false);
                int effectId = ((Number) mem).intValue();
                ComposeSource source = (ComposeSource) this.owner;

                EffectToken effect = new EffectToken(effectId, this.isEnabled, source);
                composer.endGroup(false);
                return effect;
            }
        }
    }
}
