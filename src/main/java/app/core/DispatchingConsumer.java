/*
 * Consumer whose kind picks how each accepted value is handled. Kind 0 turns a StatusResult into a
 * call on a ResultConsumer, after checking the RequestState in the target ObjectWrapper for
 * cancellation. Every other kind posts a task on the target TaskExecutor with the value cast to
 * Boolean: kinds 1 and 2 a DispatchTask3 with code 26 or 27 for a BooleanConsumer, kinds 3, 4, 5
 * and any other value a ToggleTask with code 5, 7, 8 or 9 for a Converter.
 */
package app.core;


import java.util.function.Consumer;

public final class DispatchingConsumer implements Consumer
{
    public final int kind;
    public final Object target;
    public final Object listener;
    
    public DispatchingConsumer(final Object target, final int kind, final Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                ((TaskExecutor)this.target).execute(new ToggleTask((Converter)this.listener, (Boolean)o, 9));
                break;
            }
            case 0: {
                final StatusResult statusResult = (StatusResult)o;
                final ResultConsumer resultConsumer = (ResultConsumer)this.listener;
                // Cancellation wins: a cancelled request reports StatusResult(-1) with FALSE even
                // for a success; otherwise success becomes a new StatusResult(0) with TRUE, and an
                // error is passed on as received with FALSE.
                if (((RequestState)((ObjectWrapper)this.target).payload).handle.cancelled) {
                    resultConsumer.accept(new StatusResult(-1), Boolean.FALSE);
                    break;
                }
                if (!statusResult.isError()) {
                    resultConsumer.accept(new StatusResult(0), Boolean.TRUE);
                    break;
                }
                resultConsumer.accept(statusResult, Boolean.FALSE);
                break;
            }
            case 5: {
                ((TaskExecutor)this.target).execute(new ToggleTask((Converter)this.listener, (Boolean)o, 8));
                break;
            }
            case 4: {
                ((TaskExecutor)this.target).execute(new ToggleTask((Converter)this.listener, (Boolean)o, 7));
                break;
            }
            case 3: {
                ((TaskExecutor)this.target).execute(new ToggleTask((Converter)this.listener, (Boolean)o, 5));
                break;
            }
            case 2: {
                ((TaskExecutor)this.target).execute(new DispatchTask3((BooleanConsumer)this.listener, 27, (Boolean)o));
                break;
            }
            case 1: {
                ((TaskExecutor)this.target).execute(new DispatchTask3((BooleanConsumer)this.listener, 26, (Boolean)o));
                break;
            }
        }
    }
    
    /**
     * Every kind takes the default Consumer composition.
     */
    public final Consumer andThen(final Consumer consumer) {
        switch (this.kind) {
            default: {
                return Consumer.super.andThen(consumer);
            }
        }
    }
}
