/*
 * Runnable that moves a StateHost to a state picked by action: 0 resets the sub-state and then the
 * state to 0, 1 sets state 4, and any other value sets state 10.
 */
package app.core;

public final class DispatchRunnable3 implements Runnable {

    public final int action;
    public final StateHost target;

    public DispatchRunnable3(final StateHost host, final int action) {
        this.action = action;
        this.target = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                final StateHost host = target;
                host.setSubState(0);
                host.setState(0);
                break;
            case 1:
                target.setState(4);
                break;
            default:
                target.setState(10);
                break;
        }
    }
}
