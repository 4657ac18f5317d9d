/*
 * Runnable that moves an index and value pair onto a pipeline's executor and then hands it to the
 * pipeline. Running a kind-0 task only enqueues a kind-1 copy, so the process call happens
 * wherever the executor runs it.
 */
package app.core;

/**
 * Kind 0 reposts itself as kind 1 on the pipeline's executor; kind 1 forwards the values to the
 * pipeline.
 */
public final class ScheduledTask implements Runnable {

  public final int kind;
  public final PipelineInstance owner;
  public final int index;
  public final int value;

  public ScheduledTask(PipelineInstance pipelineInstance, int index, int value, int kind) {
    this.kind = kind;
    owner = pipelineInstance;
    this.index = index;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
        PipelineInstance pipelineInstance = this.owner;
        pipelineInstance.getClass();
        ScheduledTask task = new ScheduledTask(pipelineInstance, this.index, this.value, 1);
        pipelineInstance.executor.execute(task);
        break;
      }
      default:
      {
          PipelineInstance pipelineInstance = this.owner;
          // The index is decremented before delivery, so a task built with index 3 calls
          // process(2, value).
          int previousIndex = this.index - 1;
          int currentValue = this.value;
          pipelineInstance.process(previousIndex, currentValue);
        break;
      }
    }
  }
}
