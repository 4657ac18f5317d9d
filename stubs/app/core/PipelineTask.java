// Stand-in for R8-merged runnables of the ads SDK (kind 17: reports a finished pipeline task). Not rebuilt.
package app.core;

public final class PipelineTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object future;

    public PipelineTask(Object owner, int kind, Object future) {
        this.owner = owner;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
    }
}
