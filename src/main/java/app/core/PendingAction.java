/*
 * Runnable whose kind chooses the work. When run, kind 0 calls the dispatcher's dispatch method
 * and every other kind does nothing.
 */
package app.core;

public final class PendingAction implements Runnable {

  public final int kind;
  public final Dispatcher owner;

  public PendingAction(Dispatcher dispatcher, int kind) {
    this.kind = kind;
    owner = dispatcher;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
        owner.dispatch();
        break;
      }
      default:
      {
        // Other kinds have nothing to run.
        break;
      }
    }
  }
}
